// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

/** Literal commands without arguments. */
public class CommandDispatcher<S> {
    private final Map<String, Command<S>> commands = new HashMap<>();

    public void register(LiteralArgumentBuilder<S> command) {
        commands.put(command.getLiteral(), command.getCommand());
    }

    public boolean has(String name) { return commands.containsKey(name); }

    /** Runs the command written in input (without the slash). */
    public int execute(String input, S source) {
        Command<S> command = commands.get(input.trim());
        if (command == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return command.run(new CommandContext<>(source));
    }
}
