/*
 * Plays chats and events through a booted game to check the server-side handler: the first-login
 * gift, replies delayed to the next tick, hearing range, ore search, music, Sadly answering alone,
 * Smily's return after dying and the smilyhelp command. Most tests mark Output.LINES before acting
 * and count matching lines printed since then.
 */
package com.lorveto.smily.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import com.lorveto.smily.TestGame;
import com.lorveto.smily.entity.EntitySadly;
import com.lorveto.smily.entity.EntitySmily;
import com.lorveto.smily.item.ModItems;

import org.junit.Test;

import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import standin.Game;
import standin.Output;

public class SmilyEventHandlerTest {

    /**
     * Counts lines that contain the text anywhere, so prefixes such as "[chat] " need not be
     * given.
     */
    private static long count(List<String> lines, String text) {
        return lines.stream().filter(l -> l.contains(text)).count();
    }

    @Test
    public void theFirstLoginGivesOneBox() throws Exception {
        Game game = TestGame.boot();
        // Two logins must still leave exactly one smily_box across all inventory slots, so the
        // gift is remembered after the first login.
        game.login();
        game.login();
        long boxes = game.player.field_71071_by.field_70462_a.stream()
                .filter(s -> s.func_77973_b() == ModItems.SMILY_BOX.get()).mapToInt(ItemStack::func_190916_E).sum();
        assertEquals(1, boxes);
    }

    @Test
    public void smilyAnswersATickLaterAndTalks() throws Exception {
        Game game = TestGame.bootWithSmily();
        int mark = Output.LINES.size();
        game.player.func_70606_j(4.0F);
        game.chat("hello");
        game.chat("please cure me");
        // Right after chatting no Smily line exists yet, yet func_110143_aJ already reads 20 after
        // being set to 4: the heal is done when the message is handled and only the reply waits
        // for a tick.
        assertEquals(0, count(TestGame.since(mark), "[Smily]"));
        assertEquals(20.0F, game.player.func_110143_aJ(), 0.0F);
        game.tick(1);
        // After one tick both replies are out, one of them the greeting, and Smily is in its
        // talking state.
        assertEquals(1, count(TestGame.since(mark), "[chat] [Smily]: Hello, Player! "));
        assertEquals(2, count(TestGame.since(mark), "[chat] [Smily]: "));
        assertTrue(((EntitySmily) game.nearest("smily")).isTalking());
    }

    @Test
    public void smilyHearsOnlyWithinTenBlocksOrWhenHeld() throws Exception {
        Game game = TestGame.bootWithSmily();
        // With the player placed at 0.5 64 15.5, 15 blocks from Smily at 0.5 64 0.5 and beyond
        // ten, nothing is heard; after Smily is picked up and its item held, the same chat gets
        // one answer.
        game.player.func_70107_b(0.5, 64, 15.5);
        int mark = Output.LINES.size();
        game.chat("hello");
        game.tick(1);
        assertEquals(0, count(TestGame.since(mark), "[Smily]"));
        game.click("smily");
        game.hold("smily_item");
        game.chat("hello");
        game.tick(1);
        assertEquals(1, count(TestGame.since(mark), "[Smily]"));
    }

    @Test
    public void smilyFindsTheNearestOre() throws Exception {
        Game game = TestGame.bootWithSmily();
        game.setBlock(new BlockPos(5, 40, 5), "diamond_ore");
        game.setBlock(new BlockPos(-30, 20, 9), "diamond_ore");
        int mark = Output.LINES.size();
        game.chat("where is the nearest diamond");
        game.chat("find me some emerald");
        game.tick(1);
        List<String> lines = TestGame.since(mark);
        // Of two diamond ores the one at 5 40 5 is reported and the one at -30 20 9 is not; an ore
        // with none in range gets the "try going deeper" reply.
        assertTrue(lines.contains("[chat] [Smily]: I sense diamond at X:5 Y:40 Z:5. About 24 blocks away."));
        assertTrue(lines.contains("[chat] [Smily]: I can't sense any emerald within range. Try going deeper."));
    }

    @Test
    public void smilyPlaysAndStopsTheMusic() throws Exception {
        Game game = TestGame.bootWithSmily();
        int mark = Output.LINES.size();
        // No tick is needed: starting and stopping the music both happen while the chat is
        // handled, shown as a record sound at Smily's block and a stop-sound packet.
        game.chat("play music");
        game.chat("stop the music");
        List<String> lines = TestGame.since(mark);
        assertTrue(lines.contains("[sound] smily:music (record) at 0 64 0"));
        assertTrue(lines.contains("[packet] SStopSoundPacket smily:music record"));
    }

    @Test
    public void sadlyAnswersAlone() throws Exception {
        Game game = TestGame.boot();
        // With only a Sadly placed, exactly one Sadly line answers and no Smily line appears.
        TestGame.place(game, "sadly_item", new BlockPos(2, 63, 0));
        int mark = Output.LINES.size();
        game.chat("hello");
        game.tick(1);
        List<String> lines = TestGame.since(mark);
        assertEquals(1, count(lines, "[chat] [Sadly]: "));
        assertEquals(0, count(lines, "[Smily]"));
        assertTrue(((EntitySadly) game.nearest("smily_sadly")).isTalking());
    }

    @Test
    public void smilyComesBackTwentyTicksAfterDying() throws Exception {
        Game game = TestGame.bootWithSmily();
        int mark = Output.LINES.size();
        // After a hit of 20, no Smily exists for 19 ticks; on the 20th it is back within squared
        // distance 4 of the player, that is within 2 blocks, and the plea is printed.
        game.hit("smily", 20.0F);
        game.tick(19);
        assertEquals(0, game.world.entities.stream().filter(e -> e instanceof EntitySmily).count());
        game.tick(1);
        EntitySmily back = (EntitySmily) game.nearest("smily");
        assertTrue(back.func_70068_e(game.player) <= 4.0);
        assertTrue(TestGame.since(mark).contains("[chat] [Smily]: Please don't do this again."));

        // A second death, from fall damage, brings Smily back again, since nearest finds it, but
        // the plea is not repeated: one such line in total.
        back.func_70097_a(new DamageSource("fall"), 20.0F);
        game.tick(20);
        game.nearest("smily");
        assertEquals(1, count(TestGame.since(mark), "Please don't do this again."));
    }

    @Test
    public void smilyhelpListsWhatToSay() throws Exception {
        Game game = TestGame.boot();
        int mark = Output.LINES.size();
        // The help command prints its header first, then one line per phrase with what it does.
        game.command("/smilyhelp");
        List<String> lines = TestGame.since(mark);
        assertEquals("[chat] -- Smily Help --------------------", lines.get(0));
        assertTrue(lines.contains("[chat]   give me an apple - drops a fruit or vegetable (no meat)"));
    }
}
