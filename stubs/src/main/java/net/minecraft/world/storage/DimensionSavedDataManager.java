// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.world.storage;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/** A world's saved data, one instance per name, kept for the life of the world. */
public class DimensionSavedDataManager {
    private final Map<String, WorldSavedData> data = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T extends WorldSavedData> T func_215752_a(Supplier<T> supplier, String name) { // getOrCreate
        return (T) data.computeIfAbsent(name, n -> supplier.get());
    }
}
