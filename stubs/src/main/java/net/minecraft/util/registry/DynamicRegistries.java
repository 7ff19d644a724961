// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.Map;

public class DynamicRegistries {
    private final Map<RegistryKey<?>, MutableRegistry<?>> registries = new HashMap<>();

    public <E> MutableRegistry<E> add(RegistryKey<? extends Registry<E>> key, MutableRegistry<E> registry) {
        registries.put(key, registry);
        return registry;
    }

    /** getRegistry */
    @SuppressWarnings("unchecked")
    public <E> MutableRegistry<E> func_243612_b(RegistryKey<? extends Registry<E>> key) {
        MutableRegistry<E> r = (MutableRegistry<E>) registries.get(key);
        if (r == null) throw new IllegalStateException("Missing registry: " + key.location);
        return r;
    }
}
