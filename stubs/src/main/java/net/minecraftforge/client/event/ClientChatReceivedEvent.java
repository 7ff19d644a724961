// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraftforge.client.event;

import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.eventbus.api.Event;

public class ClientChatReceivedEvent extends Event {
    private final ITextComponent message;

    public ClientChatReceivedEvent(ITextComponent message) { this.message = message; }

    public ITextComponent getMessage() { return message; }
}
