/*
 * Checks that one Sadly item is put into a player-opened loot chest once per world and that
 * SadlyWorldData.isGiven records it. The item is added a tick after the chest is opened, and a
 * chest with no free slot must neither get it nor use up the gift.
 */
package com.lorveto.smily.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorveto.smily.TestGame;
import com.lorveto.smily.item.ModItems;

import org.junit.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.tileentity.LockableLootTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import standin.Game;

public class SadlyChestTest {

    /**
     * Counts slots holding the Sadly item, so a second copy in one chest would show as 2.
     */
    private static int sadlies(LockableLootTileEntity chest) {
        int n = 0;
        for (int i = 0; i < chest.func_70302_i_(); i++)
            if (chest.func_70301_a(i).func_77973_b() == ModItems.SADLY_ITEM.get()) n++;
        return n;
    }

    @Test
    public void oneLootChestPerWorldGetsASadlyInItsFirstEmptySlot() throws Exception {
        Game game = TestGame.boot();
        int given = 0;
        for (int x = 0; x < 40; x++) {
            BlockPos pos = new BlockPos(x, 63, 3);
            game.chest(pos);
            LockableLootTileEntity chest = (LockableLootTileEntity) game.world.func_175625_s(pos);
            // Slot 0 is filled, so the first empty slot, and the expected target, is slot 1.
            chest.func_70299_a(0, new ItemStack(Items.field_151034_e));
            game.use(pos);
            game.tick(1);
            // Nothing appears on the tick the chest is opened; the item may only show up on the
            // second tick.
            assertEquals(0, sadlies(chest));
            game.tick(1);
            // A chest that got the item must hold it in slot 1, the first empty slot.
            if (sadlies(chest) == 1) assertEquals(ModItems.SADLY_ITEM.get(), chest.func_70301_a(1).func_77973_b());
            given += sadlies(chest);
        }
        // Across 40 chests exactly one item must be given in total, and the world flag must then
        // be set.
        assertEquals(1, given);
        assertTrue(SadlyWorldData.get(game.world).isGiven());
    }

    @Test
    public void aFullChestGetsNothingAndLeavesTheFlagUnset() throws Exception {
        Game game = TestGame.boot();
        BlockPos pos = new BlockPos(3, 63, 3);
        game.chest(pos);
        LockableLootTileEntity chest = (LockableLootTileEntity) game.world.func_175625_s(pos);
        for (int i = 0; i < chest.func_70302_i_(); i++) chest.func_70299_a(i, new ItemStack(Items.field_151034_e));
        // The right-click event is posted 20 times straight onto the event bus at a full chest;
        // nothing may be added and the flag must stay false, so a failed insert does not use up
        // the one gift.
        for (int i = 0; i < 20; i++) MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickBlock(game.player, pos));
        game.tick(2);
        assertEquals(0, sadlies(chest));
        assertFalse(SadlyWorldData.get(game.world).isGiven());
    }
}
