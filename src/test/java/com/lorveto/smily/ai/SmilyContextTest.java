/*
 * Checks the text SmilyContext.describe builds from a player and a position: player position,
 * biome, time of day, inventory, and a count of the non-air blocks in the 5x5x5 cube centred on
 * the position.
 */
package com.lorveto.smily.ai;

import static org.junit.Assert.assertTrue;

import com.lorveto.smily.TestGame;

import org.junit.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.util.math.BlockPos;
import standin.Game;

public class SmilyContextTest {

    @Test
    public void anEmptyInventoryInOpenAirAtNight() throws Exception {
        Game game = TestGame.boot();
        // 24000 + 13000 is one full day plus 13000, so the label must depend on the time within
        // the day, and 13000 must read as night.
        game.world.func_241114_a_(24000L + 13000L);
        String d = SmilyContext.describe(game.player, new BlockPos(0, 100, 0));
        assertTrue(d, d.startsWith("Player position: X=0 Y=64 Z=0. Biome: plains. Time of day: night. "));
        assertTrue(d, d.endsWith("Player inventory: empty. Blocks around Smily (5x5x5 cube): open air, nothing solid nearby."));
    }

    @Test
    public void theInventoryStopsAt25StacksAndBlocksAreCounted() throws Exception {
        Game game = TestGame.boot();
        // 12999, one tick before 13000, must read as sunset, fixing the boundary between the two
        // labels.
        game.world.func_241114_a_(12999L);
        game.player.field_71071_by.field_70462_a.replaceAll(s -> new ItemStack(Items.field_151034_e, 2));
        game.setBlock(new BlockPos(2, 2, 2), "coal_ore");
        // Both coal ores sit on opposite corners of the cube, 2 off on every axis, and are
        // counted; the iron ore at x 3 lies just outside and must be left out.
        game.setBlock(new BlockPos(-2, -2, -2), "coal_ore");
        game.setBlock(new BlockPos(3, 0, 0), "iron_ore");
        String d = SmilyContext.describe(game.player, new BlockPos(0, 0, 0));
        assertTrue(d, d.contains("Time of day: sunset. "));
        // Splitting on "Apple" gives 26 parts for 25 occurrences, so only 25 stacks are listed and
        // then "..." though every slot holds apples.
        assertTrue(d, d.contains(" Apple x2, .... Blocks") && d.split("Apple").length == 26);
        // Block names have underscores turned into spaces and carry a count, so two coal_ore
        // blocks read "coal ore x2".
        assertTrue(d, d.endsWith("(5x5x5 cube): coal ore x2."));
    }
}
