// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;

import standin.Output;

/** Each drawn string is printed, without its formatting codes. */
public class FontRenderer {
    public int func_238421_b_(MatrixStack matrix, String text, float x, float y, int color) { // drawString
        Output.print("[text] " + text.replaceAll("\u00a7.", ""));
        return text.length() * 6;
    }
}
