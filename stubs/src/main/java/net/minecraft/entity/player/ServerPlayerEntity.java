// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.inventory.container.Container;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.common.MinecraftForge;
import standin.Output;

public class ServerPlayerEntity extends PlayerEntity {
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(); // connection

    public ServerPlayerEntity(ServerWorld world, String name) { super(world, name); }

    public void func_71120_a(Container container) {} // sendContainerToPlayer: client and server share one inventory

    /** sendMessage: the line reaches the client's chat. */
    @Override public void func_145747_a(ITextComponent message, UUID sender) {
        Output.print("[chat] " + message.getString().replaceAll("\u00a7.", ""));
        MinecraftForge.EVENT_BUS.post(new ClientChatReceivedEvent(message));
    }
}
