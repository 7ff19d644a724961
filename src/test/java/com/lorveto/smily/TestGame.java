package com.lorveto.smily;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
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

    /** A new game with a Smily placed from its item at 0.5 64 0.5, next to the player. */
    public static Game bootWithSmily() throws Exception {
        Game game = boot();
        place(game, "smily_item", new BlockPos(0, 63, 0));
        return game;
    }

    /** Gives the player the item, and uses it on the top of the block. */
    public static void place(Game game, String item, BlockPos on) {
        game.give(item, 1);
        game.hold(item);
        game.use(on);
    }

    /** How many of the item lie dropped in the world. */
    public static int dropped(Game game, Item item) {
        int count = 0;
        for (Entity e : game.world.entities)
            if (e instanceof ItemEntity && ((ItemEntity) e).func_92059_d().func_77973_b() == item)
                count += ((ItemEntity) e).func_92059_d().func_190916_E();
        return count;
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
