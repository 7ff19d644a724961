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

    /** What the player saw or heard since the mark (a size of Output.LINES). */
    public static List<String> since(int mark) {
        return Output.LINES.subList(mark, Output.LINES.size());
    }
}
