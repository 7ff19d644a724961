// Stand-in host for the smily mod: what the player sees and hears.
package standin;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Each line the player would see or hear is printed and kept, so that tests can read it. */
public class Output {
    public static final List<String> LINES = new CopyOnWriteArrayList<>();

    public static void print(String line) {
        System.out.println(line);
        LINES.add(line);
    }
}
