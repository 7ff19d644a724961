// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraftforge.event;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.eventbus.api.Event;

/**
 * Forge can cancel this event; this stub event cannot.
 */
public class ServerChatEvent extends Event {
    private final ServerPlayerEntity player;
    private final String message;

    public ServerChatEvent(ServerPlayerEntity player, String message) {
        this.player = player;
        this.message = message;
    }

    public ServerPlayerEntity getPlayer() { return player; }

    public String getMessage() { return message; }
}
