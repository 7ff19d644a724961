/*
 * Asks a placed Smily for items through chat and counts what lies dropped in the world. @Before
 * boots with a Smily next to the player and marks the output, so each test reads only the lines it
 * caused.
 */
package com.lorveto.smily.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorveto.smily.TestGame;
import com.lorveto.smily.item.ModItems;

import org.junit.Before;
import org.junit.Test;

import net.minecraft.item.Items;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraft.util.ResourceLocation;
import standin.Game;
import standin.Output;

public class GiveItemsTest {

    private Game game;
    private int mark;

    @Before
    public void nearSmily() throws Exception {
        game = TestGame.bootWithSmily();
        // The mark is taken after boot and placing, so the greeting from the box swap and any
        // setup lines are not counted.
        mark = Output.LINES.size();
    }

    @Test
    public void itemsDropAtThePlayerUpToOneHundred() {
        // 150 is capped at 100: exactly 100 diamond ore drop, and the reply names the limit and
        // the item's display name.
        game.chat("give me 150 diamond ore");
        game.tick(1);
        assertEquals(100, TestGame.dropped(game, ForgeRegistries.ITEMS.getValue(new ResourceLocation("diamond_ore"))));
        assertTrue(TestGame.since(mark).contains("[chat] [Smily]: I can only conjure up to 100 at once — here are 100 Diamond Ore."));
    }

    @Test
    public void smilysOwnItemsAndMeatAreRefused() {
        game.chat("give me the sadly");
        game.chat("give me some beef");
        game.chat("i want a pork chop");
        game.tick(1);
        assertEquals(0, TestGame.dropped(game, ModItems.SADLY_ITEM.get()));
        assertEquals(0, TestGame.dropped(game, ForgeRegistries.ITEMS.getValue(new ResourceLocation("beef"))));
        assertTrue(TestGame.since(mark).contains("[chat] [Smily]: That's not something I can just conjure up. Sorry!"));
        assertEquals(2, TestGame.since(mark).stream().filter(l -> l.contains("meat") || l.contains("plants")).count());
    }

    @Test
    public void foodComesWithAFoodLine() {
        // Both food requests drop their items, 3 and 1, and no line contains "3x Cookie", so food
        // gets its own reply rather than a count-and-name line.
        game.chat("drop 3 cookies");
        game.chat("give me a melon slice");
        game.tick(1);
        assertEquals(3, TestGame.dropped(game, Items.field_151106_aX));
        assertEquals(1, TestGame.dropped(game, Items.field_151127_ba));
        assertEquals(0, TestGame.since(mark).stream().filter(l -> l.contains("3x Cookie")).count());
    }
}
