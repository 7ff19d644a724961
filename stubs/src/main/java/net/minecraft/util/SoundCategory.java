// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util;

public enum SoundCategory {
    RECORDS("record");

    private final String name;

    SoundCategory(String name) { this.name = name; }

    public String func_187948_a() { return name; }
}
