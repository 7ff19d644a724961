// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package com.mojang.text2speech;

import standin.Output;

public interface Narrator {
    void say(String msg, boolean interrupt);

    /** The host has no speech engine: each line is printed as the narrator would say it. */
    static Narrator getNarrator() {
        return (msg, interrupt) -> Output.print("[narrator] " + msg);
    }
}
