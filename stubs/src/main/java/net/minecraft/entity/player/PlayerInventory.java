// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.List;

import net.minecraft.item.ItemStack;

public class PlayerInventory {
    public final List<ItemStack> field_70462_a = empty(36); // mainInventory, 0 to 8 the hotbar
    public final List<ItemStack> field_184439_c = empty(1); // offHandInventory
    public int field_70461_c; // currentItem

    private static List<ItemStack> empty(int size) {
        List<ItemStack> slots = Arrays.asList(new ItemStack[size]);
        slots.replaceAll(s -> ItemStack.field_190927_a);
        return slots;
    }

    /** addItemStackToInventory: fills matching stacks, then empty slots; true when any of it went in. */
    public boolean func_70441_a(ItemStack stack) {
        int before = stack.func_190916_E();
        for (int pass = 0; pass < 2; pass++) {
            for (int i = 0; i < field_70462_a.size() && !stack.func_190926_b(); i++) {
                ItemStack slot = field_70462_a.get(i);
                // Stacks with any tag never merge here, while Minecraft merges equal tags and
                // tries the held slot and offhand first.
                if (pass == 0 && (slot.func_190926_b() || slot.func_77973_b() != stack.func_77973_b()
                        || slot.func_77978_p() != null || stack.func_77978_p() != null)) continue;
                if (pass == 1) {
                    if (!slot.func_190926_b()) continue;
                    slot = new ItemStack(stack.func_77973_b(), 0);
                    slot.func_77982_d(stack.func_77978_p());
                    field_70462_a.set(i, slot);
                }
                int moved = Math.min(stack.func_190916_E(), stack.func_77976_d() - slot.func_190916_E());
                slot.func_190920_e(slot.func_190916_E() + moved);
                stack.func_190920_e(stack.func_190916_E() - moved);
            }
        }
        return stack.func_190916_E() < before;
    }
}
