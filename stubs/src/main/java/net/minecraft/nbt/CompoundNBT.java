// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundNBT implements INBT {
    private final Map<String, Object> map = new HashMap<>();

    public void func_74778_a(String key, String value) { map.put(key, value); } // putString

    public void func_74768_a(String key, int value) { map.put(key, value); } // putInt

    public void func_74757_a(String key, boolean value) { map.put(key, value); } // putBoolean

    public INBT func_218657_a(String key, INBT value) { return (INBT) map.put(key, value); } // put

    public boolean func_74764_b(String key) { return map.containsKey(key); } // contains

    public String func_74779_i(String key) { return get(key, String.class, ""); } // getString

    public int func_74762_e(String key) { return get(key, Integer.class, 0); } // getInt

    public boolean func_74767_n(String key) { return get(key, Boolean.class, false); } // getBoolean

    public CompoundNBT func_74775_l(String key) { return get(key, CompoundNBT.class, new CompoundNBT()); } // getCompound

    /**
     * Ignores type; Minecraft gives an empty list when the stored elements are of another type.
     */
    public ListNBT func_150295_c(String key, int type) { return get(key, ListNBT.class, new ListNBT()); } // getList

    private <T> T get(String key, Class<T> type, T fallback) {
        Object value = map.get(key);
        return type.isInstance(value) ? type.cast(value) : fallback;
    }
}
