// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;

public class Registry<T> {
    public static final RegistryKey<Registry<Biome>> field_239720_u_ =
            RegistryKey.func_240904_a_(new ResourceLocation("worldgen/biome")); // BIOME_KEY

    protected final Map<T, ResourceLocation> keys = new HashMap<>();

    /** getKey */
    public ResourceLocation func_177774_c(T value) { return keys.get(value); }
}
