/*
 * Acts as an item whose use runs SmilyClientHooks.openReadme on the client, while its text
 * component is always the fixed string "README.txt".
 */
package com.lorveto.smily.item;

import com.lorveto.smily.client.SmilyClientHooks;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class ItemReadme extends Item {

    public ItemReadme(Properties props) { super(props); }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        return new StringTextComponent("README.txt");
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // The hook runs only where field_72995_K is set, and DistExecutor adds a second guard by
        // taking a supplier, so the client-only hooks class is never loaded on a dedicated server.
        if (world.field_72995_K) {
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> SmilyClientHooks::openReadme);
        }
        // The held stack is returned unchanged on both sides, so this use never removes the item.
        return ActionResult.func_226248_a_(stack);
    }
}
