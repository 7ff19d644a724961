// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util.registry;

import net.minecraft.util.ResourceLocation;

public class MutableRegistry<T> extends Registry<T> {
    public T register(ResourceLocation id, T value) {
        keys.put(value, id);
        return value;
    }
}
