// Stand-in host for the smily mod: the console that plays the game, a line at a time.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.util.math.BlockPos;

/** Boots the mod in the given game folder, logs a player in and runs 20 ticks a second. */
public class Console {
    private static final String USAGE = "Lines: any text = chat; /smilyhelp; tick N; wait N; give <item> [n]; hold <item>;"
            + " use [x y z]; click <entity>; hit <entity> [damage]; drop; pickup; setblock x y z <block>; chest x y z;"
            + " peek x y z; tp x y z; time <daytime>; inv; list; mods; press <label>; type <n> <text>; esc; render; quit";

    public static void main(String[] args) throws Exception {
        Game game = Loader.boot(Paths.get(args.length > 0 ? args[0] : "run"));
        Output.print(USAGE);
        game.login();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) lines.put(line);
            } catch (Exception ignored) {
            }
            lines.add("quit");
        });
        reader.setDaemon(true);
        reader.start();

        long next = System.nanoTime();
        int waiting = 0;
        while (true) {
            game.tick(1);
            if (waiting > 0) {
                waiting--;
            } else {
                for (String line; waiting == 0 && (line = lines.poll()) != null; ) {
                    if (line.trim().equals("quit")) return;
                    waiting = run(game, line.trim());
                }
            }
            next += 50_000_000L;
            long sleep = next - System.nanoTime();
            if (sleep > 0) Thread.sleep(sleep / 1_000_000L, (int) (sleep % 1_000_000L));
        }
    }

    /** Carries out one line; returns the ticks to wait before the next. */
    static int run(Game game, String line) {
        String[] w = line.split("\\s+");
        try {
            switch (w[0]) {
                case "": Output.print(USAGE); return 0;
                case "tick": game.tick(Integer.parseInt(w[1])); return 0;
                case "wait": return Integer.parseInt(w[1]);
                case "hold": game.hold(w[1]); return 0;
                case "use": if (w.length == 1) game.useInAir(); else game.use(pos(w, 1)); return 0;
                case "click": game.click(w[1]); return 0;
                case "hit": game.hit(w[1], w.length > 2 ? Float.parseFloat(w[2]) : 1.0F); return 0;
                case "pickup": game.pickup(); return 0;
                case "setblock": game.setBlock(pos(w, 1), w[4]); return 0;
                case "chest": game.chest(pos(w, 1)); return 0;
                case "peek": game.peek(pos(w, 1)); return 0;
                case "tp": game.player.func_70107_b(Double.parseDouble(w[1]), Double.parseDouble(w[2]), Double.parseDouble(w[3])); return 0;
                case "time": game.world.func_241114_a_(Long.parseLong(w[1])); return 0;
                case "inv": game.inventory(); return 0;
                case "list": game.list(); return 0;
                case "mods": game.mods(); return 0;
                case "press": game.press(line.substring(6)); return 0;
                case "type": game.type(Integer.parseInt(w[1]), w.length > 2 ? line.split("\\s+", 3)[2] : ""); return 0;
                case "esc": game.esc(); return 0;
                case "render": game.render(); return 0;
                default:
            }
            if (w[0].equals("give") && w.length >= 2 && w.length <= 3 && Game.item(w[1]) != null) {
                game.give(w[1], w.length > 2 ? Integer.parseInt(w[2]) : 1);
            } else if (line.equals("drop")) {
                game.drop();
            } else if (line.startsWith("/")) {
                game.command(line);
            } else {
                game.chat(line);
            }
        } catch (RuntimeException e) {
            Output.print("[console] " + e.getMessage() + ". " + USAGE);
        }
        return 0;
    }

    private static BlockPos pos(String[] w, int from) {
        return new BlockPos(Integer.parseInt(w[from]), Integer.parseInt(w[from + 1]), Integer.parseInt(w[from + 2]));
    }
}
