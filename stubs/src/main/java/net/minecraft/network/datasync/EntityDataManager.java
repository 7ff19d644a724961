// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.network.datasync;

import java.util.HashMap;
import java.util.Map;

/** The entity's synced values; host client and server share one entity, so nothing is sent. */
public class EntityDataManager {
    private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
    private final Map<Integer, Object> entries = new HashMap<>();

    /** createKey: ids count up per class, after those of its superclasses. */
    public static <T> DataParameter<T> func_187226_a(Class<?> clazz, IDataSerializer<T> serializer) {
        int id = 0;
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) id = Math.max(id, NEXT_ID.getOrDefault(c, 0));
        NEXT_ID.put(clazz, id + 1);
        return new DataParameter<>(id);
    }

    public <T> void func_187214_a(DataParameter<T> key, T value) { // register
        if (entries.putIfAbsent(key.id, value) != null) throw new IllegalArgumentException("Duplicate id value for " + key.id + "!");
    }

    @SuppressWarnings("unchecked")
    public <T> T func_187225_a(DataParameter<T> key) { return (T) entries.get(key.id); } // get

    public <T> void func_187227_b(DataParameter<T> key, T value) { entries.put(key.id, value); } // set
}
