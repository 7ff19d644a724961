/*
 * Empties the slot behind a given hand for the item-use handlers, then notifies a server player.
 */
package com.lorveto.smily.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;

public final class SmilyItems {

    private SmilyItems() {}

    public static void consumeOne(PlayerEntity player, Hand hand) {
        // A null player, possible in a use context, leaves everything untouched.
        if (player == null) return;

        if (hand == Hand.MAIN_HAND) {
            // Replaces the whole stack at the selected index with the empty stack instead of
            // shrinking it.
            player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, ItemStack.field_190927_a);
        } else {
            // Any hand other than the main hand is treated as the single offhand slot, index 0.
            player.field_71071_by.field_184439_c.set(0, ItemStack.field_190927_a);
        }

        if (player instanceof ServerPlayerEntity) {
            ((ServerPlayerEntity) player).func_71120_a(player.field_71069_bz);
        }
    }
}
