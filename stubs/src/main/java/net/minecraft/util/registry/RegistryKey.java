// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;

public class RegistryKey<T> {
    final ResourceLocation location;

    private RegistryKey(ResourceLocation location) { this.location = location; }

    /** getOrCreateRootKey */
    public static <T> RegistryKey<Registry<T>> func_240904_a_(ResourceLocation location) { return new RegistryKey<>(location); }
}
