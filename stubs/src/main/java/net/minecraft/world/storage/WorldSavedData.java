// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.world.storage;

import net.minecraft.nbt.CompoundNBT;

public abstract class WorldSavedData {
    public final String field_76190_i; // name

    public WorldSavedData(String name) { this.field_76190_i = name; }

    public abstract void func_76184_a(CompoundNBT nbt); // read

    public abstract CompoundNBT func_189551_b(CompoundNBT nbt); // write

    public void func_76185_a() {} // markDirty: the host keeps its worlds in memory, with nothing to save
}
