// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
    /** The host has no network between server and client, so there is no packet to build. */
    public static IPacket<?> getEntitySpawningPacket(Entity entity) {
        return null;
    }
}
