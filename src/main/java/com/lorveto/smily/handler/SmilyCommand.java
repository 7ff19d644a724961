/*
 * Registers a literal chat command, smilyhelp, that takes no arguments and prints a fixed help
 * card to whoever runs it. Each line goes to the command source as its own message, and the name
 * inside the lines comes from one local variable.
 */
package com.lorveto.smily.handler;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "smily")
public class SmilyCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        // Captured by the executes lambda, so changing this value renames the character in every
        // help line at once.
        String n = "Smily";

        // No permission check or arguments are attached here, so the command runs exactly as
        // typed.
        event.getDispatcher().register(
                Commands.func_197057_a("smilyhelp")
                        .executes(ctx -> {
                            CommandSource src = ctx.getSource();

                            // The section-sign prefixes are Minecraft formatting codes: §e makes
                            // the header and footer yellow, §a shows typed phrases in green and §7
                            // greys the explanations.
                            src.func_197030_a(new StringTextComponent("§e-- " + n + " Help --------------------"), false);
                            src.func_197030_a(new StringTextComponent(
                                    "§7Talk to " + n + " in chat while standing nearby (within 10 blocks)."), false);
                            src.func_197030_a(new StringTextComponent("§a  hello / hi §7- greet " + n), false);
                            src.func_197030_a(new StringTextComponent("§a  who are you §7- learn about " + n), false);
                            src.func_197030_a(new StringTextComponent("§a  how are you §7- ask how " + n + " feels"),
                                    false);
                            src.func_197030_a(new StringTextComponent("§a  cure me §7- restores all health"), false);
                            src.func_197030_a(new StringTextComponent("§a  let's ... §7- " + n + " agrees"), false);
                            // These sums are display text only; the command itself evaluates
                            // nothing.
                            src.func_197030_a(new StringTextComponent("§a  2 + 2  /  10 * 3 §7- " + n + " solves it"),
                                    false);
                            src.func_197030_a(
                                    new StringTextComponent("§a  where is the nearest diamond §7- finds ores"), false);
                            src.func_197030_a(
                                    new StringTextComponent("§a  give me an apple §7- drops a fruit or vegetable (no meat)"),
                                    false);
                            src.func_197030_a(new StringTextComponent("§a  sorry §7- " + n + " forgives you"), false);
                            src.func_197030_a(new StringTextComponent("§a  thank you §7- " + n + " responds"), false);
                            src.func_197030_a(new StringTextComponent("§a  goodbye / bye §7- farewell"), false);

                            // Unlike the lines above, this one describes a click interaction
                            // rather than something typed in chat.
                            src.func_197030_a(
                                    new StringTextComponent("§a  Right-click " + n + " §7- pick it up into your inventory"),
                                    false);

                            src.func_197030_a(new StringTextComponent("§e--------------------------------"), false);
                            // Returning 1 reports a single success to the dispatcher as the
                            // command's result.
                            return 1;
                        }));
    }
}
