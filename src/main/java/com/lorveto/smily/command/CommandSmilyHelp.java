/*
 * Prints a fixed help card to whoever runs /smilyhelp, one chat message per line, listing the
 * phrases Smily reacts to and the right-click pickup. Arguments are ignored.
 */
package com.lorveto.smily.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

public class CommandSmilyHelp extends CommandBase {

    @Override
    public String func_71517_b() {
        // This is the word typed after the slash to run the command.
        return "smilyhelp";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/smilyhelp";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) {
        // The name is held in one variable and spliced into every line that mentions it.
        String n = "Smily";
        // The § prefix followed by a letter sets Minecraft chat formatting: e gives yellow for the
        // framing lines, a gives green for each phrase, and 7 gives gray for each description.
        sender.func_145747_a(new TextComponentString("\u00a7e\u2500\u2500 " + n + " Help \u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500"));
        // This line restates the 10-block range for the player. The check that enforces it lives
        // outside this command.
        sender.func_145747_a(new TextComponentString("§7Talk to " + n + " in chat while standing nearby (within 10 blocks)."));
        sender.func_145747_a(new TextComponentString("§a  hello / hi §7— greet " + n));
        sender.func_145747_a(new TextComponentString("§a  who are you §7— learn about " + n));
        sender.func_145747_a(new TextComponentString("§a  how are you §7— ask how " + n + " feels"));
        sender.func_145747_a(new TextComponentString("§a  cure me §7— restores all health"));
        sender.func_145747_a(new TextComponentString("§a  let's ... §7— " + n + " agrees"));
        sender.func_145747_a(new TextComponentString("§a  2 + 2  /  10 * 3 §7— " + n + " solves it"));
        sender.func_145747_a(new TextComponentString("§a  where is the nearest diamond §7— finds coal, iron, gold, lapis, diamond, emerald"));
        sender.func_145747_a(new TextComponentString("§a  give me an apple §7— drops a fruit or vegetable (no meat)"));
        sender.func_145747_a(new TextComponentString("§a  sorry §7— " + n + " forgives you"));
        sender.func_145747_a(new TextComponentString("§a  thank you §7— " + n + " responds"));
        sender.func_145747_a(new TextComponentString("§a  goodbye / bye §7— farewell"));
        // This is the only entry that is an action rather than something typed in chat.
        sender.func_145747_a(new TextComponentString("§a  Right-click §7— pick up " + n + " into inventory"));
        sender.func_145747_a(new TextComponentString("\u00a7e\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500\u2500"));
    }
}
