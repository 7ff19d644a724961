// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.server;

import net.minecraft.command.Commands;
import net.minecraft.world.server.ServerWorld;

/** The integrated server: one overworld and the command manager. */
public class MinecraftServer {
    private final Commands commands = new Commands();
    private final ServerWorld overworld = new ServerWorld(this);

    public ServerWorld func_241755_D_() { return overworld; } // getOverworld

    public Commands func_195571_aL() { return commands; } // getCommandManager

    public void tick() { overworld.tick(); }
}
