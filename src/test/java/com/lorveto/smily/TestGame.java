package com.lorveto.smily;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import standin.Game;
import standin.Loader;
import standin.Output;

/** Boots the mod through the stand-in loader in a game folder of its own, as the console does. */
public class TestGame {

    private static Path dir;

    public static synchronized Game boot() throws Exception {
        if (dir == null) dir = Files.createTempDirectory("smily-game");
        return Loader.boot(dir);
    }

    public static Path configFile() {
        return dir.resolve("config/smily-common.toml");
    }

    /** Ticks the game, as the console does, until a line containing the text shows; fails after 10 s. */
    public static void tickUntil(Game game, String text) throws InterruptedException {
        int mark = Output.LINES.size();
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(5)) {
            game.tick(1);
            if (since(mark).stream().anyMatch(l -> l.contains(text))) return;
        }
        throw new AssertionError("No line with: " + text);
    }

    /** What the player saw or heard since the mark (a size of Output.LINES). */
    public static List<String> since(int mark) {
        return Output.LINES.subList(mark, Output.LINES.size());
    }
}
