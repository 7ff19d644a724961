// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client.gui.widget;

import java.util.function.Consumer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;
import standin.Output;

public class TextFieldWidget extends Widget {
    private String text = "";
    private int maxStringLength = 32;
    private Consumer<String> responder;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent title) {
        super(x, y, width, height, title);
    }

    public void func_146203_f(int length) { // setMaxStringLength
        maxStringLength = length;
        // Shortening here does not call the responder; Minecraft's field passes the shortened text
        // to it.
        if (text.length() > length) text = text.substring(0, length);
    }

    public void func_146180_a(String text) { // setText
        // No validator is checked here; Minecraft's field drops text that its validator rejects.
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
        if (responder != null) responder.accept(this.text);
    }

    public void func_212954_a(Consumer<String> responder) { this.responder = responder; } // setResponder

    @Override public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        Output.print("[TextFieldWidget " + func_230458_i_().getString() + "] " + text);
    }
}
