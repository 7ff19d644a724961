/*
 * Places an EntitySmily next to the clicked block and clears the item from the hand that used it,
 * with the work done only where field_72995_K is false. Dropping it yields a custom item entity in
 * place of the default one, and every stack shows the fixed text "Smily".
 */
package com.lorveto.smily.item;

import com.lorveto.smily.entity.EntitySmily;
import com.lorveto.smily.entity.ModEntities;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class ItemSmily extends Item {

    public ItemSmily(Properties props) {
        super(props);
    }

    @Override
    public ITextComponent func_200295_i(ItemStack stack) {
        return new StringTextComponent("Smily");
    }

    /**
     * Tells Forge to call createEntity for each drop, which swaps in the anonymous subclass below.
     */
    @Override
    public boolean hasCustomEntity(ItemStack stack) {
        return true;
    }

    @Override
    public Entity createEntity(World world, Entity location, ItemStack stack) {
        // Dropped item that cannot burn or be set on fire
        ItemEntity ei = new ItemEntity(world, location.func_226277_ct_(), location.func_226278_cu_(), location.func_226281_cx_(), stack) {
            @Override
            public boolean func_230279_az_() {
                return true;
            }

            @Override
            public void func_70015_d(int seconds) {
            }
        };
        // Besides the coordinates passed to the constructor, these two calls carry more state from
        // the original entity over to the replacement.
        ei.func_213317_d(location.func_213322_ci());
        ei.func_174869_p();
        return ei;
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext ctx) {
        World world = ctx.func_195991_k();
        if (!world.field_72995_K) {
            // The entity goes into the block adjoining the clicked one across the clicked face; x
            // and z get +0.5 so that, for block (4, 70, -8), it stands at (4.5, 70, -7.5), the
            // centre of the block.
            BlockPos spawnPos = ctx.func_195995_a().func_177972_a(ctx.func_196000_l());
            EntitySmily e = ModEntities.SMILY.get().func_200721_a(world);
            if (e != null) {
                e.func_70012_b(spawnPos.func_177958_n() + 0.5, spawnPos.func_177956_o(), spawnPos.func_177952_p() + 0.5, 0f, 0f);
                world.func_217376_c(e);
            }
            // Consumption happens whether or not an entity was created.
            SmilyItems.consumeOne(ctx.func_195999_j(), ctx.func_221531_n());
        }
        // SUCCESS is returned on both sides, including the side that skipped the spawn.
        return ActionResultType.SUCCESS;
    }
}
