// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.command;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Util;
import net.minecraft.util.text.ITextComponent;

public class CommandSource {
    private final PlayerEntity player;

    public CommandSource(PlayerEntity player) { this.player = player; }

    public void func_197030_a(ITextComponent message, boolean allowLogging) { // sendFeedback
        player.func_145747_a(message, Util.field_240973_b_);
    }
}
