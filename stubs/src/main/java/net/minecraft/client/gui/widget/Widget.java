// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.util.text.ITextComponent;
import standin.Output;

public abstract class Widget {
    private ITextComponent message;

    /** The host prints widgets rather than drawing them, so their place and size are not kept. */
    public Widget(int x, int y, int width, int height, ITextComponent message) { this.message = message; }

    public ITextComponent func_230458_i_() { return message; } // getMessage

    public void func_238482_a_(ITextComponent message) { this.message = message; } // setMessage

    /** render: prints what the widget shows */
    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        Output.print("[" + getClass().getSimpleName() + "] " + message.getString());
    }
}
