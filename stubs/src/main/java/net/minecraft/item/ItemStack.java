// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.item;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null); // EMPTY

    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public boolean func_190926_b() { return item == null || item == Items.field_190931_a || count <= 0; } // isEmpty

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; } // getItem

    public int func_190916_E() { return func_190926_b() ? 0 : count; } // getCount

    public void func_190920_e(int count) { this.count = count; } // setCount

    public int func_77976_d() { return func_77973_b().maxStackSize; } // getMaxStackSize

    public ITextComponent func_200301_q() { return func_77973_b().func_200295_i(this); } // getDisplayName

    public void func_77982_d(CompoundNBT tag) { this.tag = tag; } // setTag

    public CompoundNBT func_77978_p() { return tag; } // getTag

    /**
     * Prints the display name, "3 Melon Slice"; Minecraft prints the registry path, "3
     * melon_slice".
     */
    @Override public String toString() { return func_190916_E() + " " + func_200301_q().getString(); }
}
