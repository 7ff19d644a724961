/*
 * Runs Smily's AI chat against a local HTTP server whose address is put into smily.groq.url before
 * boot, so GroqClient posts there and not to the public endpoint. Each test starts from a Smily
 * placed next to the player with AI on and a key set. @After turns AI off, blanks the key and
 * stops the server, so later test classes see those defaults again.
 */
package com.lorveto.smily.ai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorveto.smily.TestGame;
import com.lorveto.smily.config.SmilyConfig;
import com.lorveto.smily.item.ModItems;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import net.minecraft.item.Items;
import standin.Game;
import standin.GroqStandIn;
import standin.Output;

public class AiChatTest {

    private Game game;
    private HttpServer groq;

    @Before
    public void smilyWithAiOn() throws Exception {
        // Port 0 lets the system choose a free port; the real port is read back from the server's
        // address.
        groq = GroqStandIn.start(0);
        System.setProperty("smily.groq.url", "http://127.0.0.1:" + groq.getAddress().getPort() + GroqStandIn.PATH);
        game = TestGame.bootWithSmily();
        SmilyConfig.AI_ENABLED.set(true);
        SmilyConfig.GROQ_API_KEY.set("test-key");
    }

    @After
    public void aiOff() {
        // SmilyConfig values are shared across test classes, so they must be put back here, not
        // left to the next boot.
        SmilyConfig.AI_ENABLED.set(false);
        SmilyConfig.GROQ_API_KEY.set("");
        groq.stop(0);
    }

    @Test
    public void theReplyComesBackAndItsTagsAreCarriedOut() throws Exception {
        game.player.func_70606_j(5.0F);
        int mark = Output.LINES.size();
        // The reply arrives over HTTP some ticks later, so tickUntil waits for it; only then are
        // its tags checked: three apples dropped, the value from func_110143_aJ raised from 5 to
        // 20, and the music played at Smily's block.
        game.chat("Here you go [GIVE apple 3] [HEAL] [MUSIC on] [GIVE smily_box 1]");
        TestGame.tickUntil(game, "[chat] [Smily]: Here you go");
        assertTrue(TestGame.since(mark).contains("[sound] smily:music (record) at 0 64 0"));
        assertEquals(20.0F, game.player.func_110143_aJ(), 0.0F);
        assertEquals(3, TestGame.dropped(game, Items.field_151034_e));
        // The smily_box tag must drop nothing, so the mod's own items are not handed out even when
        // the reply asks for them.
        assertEquals(0, TestGame.dropped(game, ModItems.SMILY_BOX.get()));
    }

    @Test
    public void withABlankKeyTheCannedReplyComesAtOnce() throws Exception {
        // A key of only spaces counts as no key: no request is made, and the canned answer is
        // posted within a single tick.
        SmilyConfig.GROQ_API_KEY.set("   ");
        int mark = Output.LINES.size();
        game.chat("2 + 2");
        game.tick(1);
        // The second line printed since the mark must end with the sum's result, 2 + 2 giving "
        // 4.".
        assertTrue(TestGame.since(mark).get(1).endsWith(" 4."));
    }

    @Test
    public void withGroqUnreachableTheCannedReplyComes() throws Exception {
        // With the server stopped the connection fails, and the canned greeting must still come
        // instead of silence.
        groq.stop(0);
        game.chat("hello");
        TestGame.tickUntil(game, "[chat] [Smily]: Hello, Player!");
    }
}
