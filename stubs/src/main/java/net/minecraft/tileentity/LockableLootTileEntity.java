// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.tileentity;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;

/** A chest's 27 slots and, until it is first opened, its loot table. */
public class LockableLootTileEntity extends TileEntity {
    private final List<ItemStack> items = Arrays.asList(new ItemStack[27]);
    protected ResourceLocation field_184284_m; // lootTable

    public LockableLootTileEntity(ResourceLocation lootTable) {
        items.replaceAll(s -> ItemStack.field_190927_a);
        this.field_184284_m = lootTable;
    }

    /** fillWithLoot: opening the chest uses up its loot table (the host has no loot to roll). */
    public void func_184281_d(PlayerEntity player) { field_184284_m = null; }

    @Override public CompoundNBT func_189515_b(CompoundNBT nbt) {
        if (field_184284_m != null) nbt.func_74778_a("LootTable", field_184284_m.toString());
        return nbt;
    }

    public int func_70302_i_() { return items.size(); }

    public ItemStack func_70301_a(int index) { return items.get(index); }

    public void func_70299_a(int index, ItemStack stack) { items.set(index, stack); }
}
