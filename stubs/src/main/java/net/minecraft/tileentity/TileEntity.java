// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.tileentity;

import net.minecraft.nbt.CompoundNBT;

public class TileEntity {
    public CompoundNBT func_189515_b(CompoundNBT nbt) { return nbt; } // write

    public void func_70296_d() {} // markDirty: the host keeps no chunks to save
}
