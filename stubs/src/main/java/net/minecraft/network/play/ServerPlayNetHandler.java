// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.network.play;

import net.minecraft.network.IPacket;
import standin.Output;

/** The player's connection: each packet sent to the client is reported. */
public class ServerPlayNetHandler {
    public void func_147359_a(IPacket<?> packet) { // sendPacket
        Output.print("[packet] " + packet);
    }
}
