/*
 * Drives the client side through the lines the game prints: the readme book, the config screen,
 * the narrator voice and statue rendering. The tests change shared SmilyConfig values, so @After
 * puts the color and voice options back to their defaults and saves the spec.
 */
package com.lorveto.smily.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.List;

import com.lorveto.smily.TestGame;
import com.lorveto.smily.config.SmilyConfig;
import com.lorveto.smily.entity.EntitySmily;

import org.junit.After;
import org.junit.Test;

import net.minecraft.util.math.BlockPos;
import standin.Game;
import standin.Output;

public class ClientTest {

    @After
    public void defaults() {
        // Saving writes the restored values to the config file, so a later test that reads the
        // file sees the defaults.
        SmilyConfig.CLASSIC_COLORS.set(true);
        SmilyConfig.VOICE_ENABLED.set(false);
        SmilyConfig.SPEC.save();
    }

    @Test
    public void theReadmeOpensAsABook() throws Exception {
        Game game = TestGame.boot();
        game.give("readme", 1);
        game.hold("readme");
        int mark = Output.LINES.size();
        game.useInAir();
        List<String> lines = TestGame.since(mark);
        // Using the readme in the air must print exactly a title line and two pages, three lines
        // in all.
        assertEquals("[book] README.txt by Smily", lines.get(0));
        assertTrue(lines.get(1).startsWith("[page 1] Smily is your personal assistant"));
        assertTrue(lines.get(2).startsWith("[page 2] Credits"));
        assertEquals(3, lines.size());
    }

    @Test
    public void doneSavesTheSettingsAndEscDropsThem() throws Exception {
        Game game = TestGame.boot();
        game.mods();
        game.press("Smily color");
        // Text field 2 must hold the model; the padded input is expected in the file trimmed, as
        // groqModel = "llama-3.3-70b-versatile".
        game.type(2, "  llama-3.3-70b-versatile ");
        // Pressing Done writes the file at once; it is read back right after with no tick in
        // between.
        game.press("Done");
        String toml = new String(Files.readAllBytes(TestGame.configFile()), "UTF-8");
        assertTrue(toml.contains("classicColors = false"));
        assertTrue(toml.contains("groqModel = \"llama-3.3-70b-versatile\""));

        game.mods();
        game.press("Voice");
        game.press("AI chat");
        // Esc leaves the screen without saving, so after Voice and AI chat were toggled, both
        // options are still false.
        game.esc();
        assertFalse(SmilyConfig.VOICE_ENABLED.get());
        assertFalse(SmilyConfig.AI_ENABLED.get());
        // The model is set back to llama-3.1-8b-instant by hand because @After does not reset it.
        SmilyConfig.GROQ_MODEL.set("llama-3.1-8b-instant");
    }

    @Test
    public void theNarratorSpeaksOnlySmilyAndSadly() throws Exception {
        Game game = TestGame.bootWithSmily();
        SmilyConfig.VOICE_ENABLED.set(true);
        int mark = Output.LINES.size();
        game.chat("who are you");
        game.tick(1);
        List<String> lines = TestGame.since(mark);
        // The narrator line comes right after Smily's reply and repeats it without the "[chat]
        // [Smily]: " prefix; a count of one narrator line shows the player's own chat is not
        // spoken.
        String reply = lines.get(lines.size() - 2);
        assertEquals("[narrator] " + reply.substring("[chat] [Smily]: ".length()), lines.get(lines.size() - 1));
        assertEquals(1, lines.stream().filter(l -> l.startsWith("[narrator]")).count());
    }

    @Test
    public void statuesAreDrawnWithTheirTextures() throws Exception {
        Game game = TestGame.bootWithSmily();
        TestGame.place(game, "sadly_item", new BlockPos(2, 63, 0));
        TestGame.place(game, "smily_box", new BlockPos(-2, 63, 0));
        // With classic colors off, each of the three statues must be drawn with its own texture.
        SmilyConfig.CLASSIC_COLORS.set(false);
        int mark = Output.LINES.size();
        game.render();
        List<String> lines = TestGame.since(mark);
        assertTrue(lines.contains("[render]   texture smily:textures/entity/smily.png"));
        assertTrue(lines.contains("[render]   texture smily:textures/entity/smily_sadly.png"));
        assertTrue(lines.contains("[render]   texture smily:textures/entity/smily_box.png"));
        // For Smily at 0.5 64.0 0.5, the second and fourth lines after its header are quad corners
        // 0.80 64.00 and 0.20 64.60: a 0.6 by 0.6 face centred on x 0.5, starting at the entity's
        // feet, with u and v swapped between the two corners.
        assertEquals("[render]   corner 0.80 64.00 0.50 uv 0 1", lines.get(lines.indexOf("[render] smily at 0.5 64.0 0.5") + 2));
        assertEquals("[render]   corner 0.20 64.60 0.50 uv 1 0", lines.get(lines.indexOf("[render] smily at 0.5 64.0 0.5") + 4));

        SmilyConfig.CLASSIC_COLORS.set(true);
        ((EntitySmily) game.nearest("smily")).setTalking(40);
        // After setTalking(40), the render 4 ticks later must still use smily_classic.png and the
        // one after 8 ticks smily_classic_talk.png, so the talking texture does not appear right
        // away.
        game.tick(4);
        mark = Output.LINES.size();
        game.render();
        assertTrue(TestGame.since(mark).contains("[render]   texture smily:textures/entity/smily_classic.png"));
        game.tick(4);
        mark = Output.LINES.size();
        game.render();
        assertTrue(TestGame.since(mark).contains("[render]   texture smily:textures/entity/smily_classic_talk.png"));
    }
}
