// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client.gui.screen;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen {
    protected final ITextComponent field_230704_d_; // title
    protected Minecraft field_230706_i_; // minecraft
    protected FontRenderer field_230712_o_; // font
    public int field_230708_k_; // width
    private final List<Widget> buttons = new ArrayList<>();

    protected Screen(ITextComponent title) { this.field_230704_d_ = title; }

    /** init(minecraft, width, height) */
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = minecraft.field_71466_p;
        // The height argument is ignored here; Minecraft's init also stores it in the screen's
        // height field.
        field_230708_k_ = width;
        buttons.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {} // init

    protected <T extends Widget> T func_230480_a_(T widget) { // addButton
        buttons.add(widget);
        return widget;
    }

    public List<Widget> func_231039_at__() { return buttons; } // getEventListeners

    public void func_230446_a_(MatrixStack matrix) {} // renderBackground: nothing to print

    public static void func_238471_a_(MatrixStack matrix, FontRenderer font, String text, int x, int y, int color) { // drawCenteredString
        // Centring here assumes each character is 6 pixels wide, so the text starts 3 pixels left
        // of x per character; Minecraft centres on the font's measured width.
        font.func_238421_b_(matrix, text, x - text.length() * 3, y, color);
    }

    /** render: the widgets */
    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        for (Widget w : buttons) w.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
    }

    public void func_231175_as__() { field_230706_i_.func_147108_a(null); } // onClose
}
