/*
 * Spawns an EntitySmilyBox next to the clicked block and empties the using hand's slot, acting
 * only where field_72995_K is false, while its text component is always "Box".
 */
package com.lorveto.smily.item;

import com.lorveto.smily.entity.EntitySmilyBox;
import com.lorveto.smily.entity.ModEntities;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class ItemSmilyBox extends Item {

    public ItemSmilyBox(Properties props) {
        super(props);
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        return new StringTextComponent("Box");
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        World world = ctx.func_195991_k();

        if (!world.field_72995_K) {
            // The neighbour of the clicked position along func_196000_l; the +0.5 on x and z below
            // puts the box in the middle of that block, e.g. z = 12 becomes 12.5.
            BlockPos spawnPos = ctx.func_195995_a().func_177972_a(ctx.func_196000_l());

            EntitySmilyBox box = ModEntities.BOX.get().func_200721_a(world);
            if (box != null) {
                box.func_70012_b(spawnPos.func_177958_n() + 0.5, spawnPos.func_177956_o(), spawnPos.func_177952_p() + 0.5, 0f, 0f);
                world.func_217376_c(box);
            }
            // Runs even when the factory returned null, so the item can be used up with no box
            // spawned.
            SmilyItems.consumeOne(ctx.func_195999_j(), ctx.func_221531_n());
        }
        return ActionResultType.SUCCESS;
    }
}
