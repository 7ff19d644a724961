// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

@FunctionalInterface
public interface Command<S> {
    int run(CommandContext<S> context);
}
