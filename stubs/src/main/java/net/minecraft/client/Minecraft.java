// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import standin.Output;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final FontRenderer field_71466_p = new FontRenderer(); // fontRenderer
    public Screen field_71462_r; // currentScreen

    public static Minecraft func_71410_x() { return INSTANCE; } // getInstance

    /** displayGuiScreen: the screen is laid out at 427x240 and drawn once; null goes back to the game. */
    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen == null) {
            Output.print("[screen] closed");
            return;
        }
        screen.func_231158_b_(this, 427, 240);
        screen.func_230430_a_(new MatrixStack(), 0, 0, 0.0F);
    }
}
