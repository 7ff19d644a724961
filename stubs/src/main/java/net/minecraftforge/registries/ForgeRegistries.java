// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class ForgeRegistries {
    public static final IForgeRegistry<Block> BLOCKS = new Registry<>();
    public static final IForgeRegistry<Item> ITEMS = new Registry<>();
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new Registry<>();
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new Registry<>();

    /** Entries by id, in registration order. */
    private static class Registry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
        private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

        @Override public void register(V value) {
            if (entries.putIfAbsent(value.getRegistryName(), value) != null)
                throw new IllegalStateException("Duplicate registration " + value.getRegistryName());
        }

        /**
         * An unknown id gives null here, while Forge's item and block registries give their
         * default entry, air.
         */
        @Override public V getValue(ResourceLocation key) { return entries.get(key); }

        @Override public Iterator<V> iterator() { return entries.values().iterator(); }
    }
}
