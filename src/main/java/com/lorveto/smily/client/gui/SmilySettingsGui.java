/*
 * A settings screen that edits the static values in SmilyConfig. The colour toggle writes and
 * saves the config at once. The voice and AI toggles and the two text fields are held only on this
 * screen until Done copies them into SmilyConfig and saves. Buttons are told apart by numeric id
 * in func_146284_a, and the text fields are driven by hand from the draw, mouse, key and tick
 * hooks.
 */
package com.lorveto.smily.client.gui;

import com.lorveto.smily.config.SmilyConfig;

import java.io.IOException;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

// The Config screen opened from Mods -> Mods -> Smily -> Config.
@SideOnly(Side.CLIENT)
public class SmilySettingsGui extends GuiScreen {

    private final GuiScreen parent;
    private GuiButton colorButton;
    private GuiButton voiceButton;
    private GuiButton aiButton;
    private net.minecraft.client.gui.GuiTextField keyField;
    private net.minecraft.client.gui.GuiTextField modelField;
    /**
     * These are pending copies taken from SmilyConfig in the constructor, so toggling does not
     * touch the config until Done is pressed.
     */
    private boolean aiOn;
    private boolean voiceOn;

    public SmilySettingsGui(GuiScreen parent) {
        this.parent = parent;
        this.aiOn = SmilyConfig.aiEnabled;
        this.voiceOn = SmilyConfig.voiceEnabled;
    }

    @Override
    public void func_73866_w_() {
        // Key repeat is turned on so that holding a key repeats in the text fields, and it is
        // turned off again in func_146281_b when the screen closes.
        Keyboard.enableRepeatEvents(true);
        int cx = this.field_146294_l / 2;

        // Button ids 0, 3, 2 and 1 are the values func_146284_a switches on, so an id changed here
        // must also be changed there.
        this.colorButton = new GuiButton(0, cx - 150, 60, 300, 20, colorLabel());
        this.field_146292_n.add(this.colorButton);

        this.voiceButton = new GuiButton(3, cx - 150, 84, 300, 20, voiceLabel());
        this.field_146292_n.add(this.voiceButton);

        this.aiButton = new GuiButton(2, cx - 150, 128, 300, 20, aiLabel());
        this.field_146292_n.add(this.aiButton);

        // key and model input fields
        this.keyField = new net.minecraft.client.gui.GuiTextField(10, this.field_146289_q, cx - 150, 166, 300, 20);
        // Raises the text field's length cap so that a long API key fits; the model name below
        // gets 128.
        this.keyField.func_146203_f(256);
        this.keyField.func_146180_a(SmilyConfig.apiKey());

        this.modelField = new net.minecraft.client.gui.GuiTextField(11, this.field_146289_q, cx - 150, 204, 300, 20);
        this.modelField.func_146203_f(128);
        this.modelField.func_146180_a(SmilyConfig.model());

        this.field_146292_n.add(new GuiButton(1, cx - 75, 232, 150, 20, "Done"));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        this.func_146276_q_();
        int cx = this.field_146294_l / 2;
        this.func_73732_a(this.field_146289_q, "Smily Settings", cx, 20, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, "\u00a7e- Personalization -", cx, 46, 0xFFFFFF);
        this.func_73732_a(this.field_146289_q, "\u00a7e- AI -", cx, 114, 0xFFFFFF);
        this.field_146289_q.func_78276_b("Groq API key (free: console.groq.com/keys)", cx - 150, 156, 0xA0A0A0);
        this.field_146289_q.func_78276_b("Model", cx - 150, 194, 0xA0A0A0);
        // The superclass draws the buttons, and the text fields are drawn after it so that they
        // sit on top.
        super.func_73863_a(mouseX, mouseY, partialTicks);
        this.keyField.func_146194_f();
        this.modelField.func_146194_f();
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        // The colour option is the only one that bypasses the pending copies: it flips SmilyConfig
        // directly and saves straight away.
        if (button.field_146127_k == 0) {
            // toggle the Smily color; saved to config right away
            SmilyConfig.classicColors = !SmilyConfig.classicColors;
            this.colorButton.field_146126_j = colorLabel();
            SmilyConfig.save();
        } else if (button.field_146127_k == 3) {
            this.voiceOn = !this.voiceOn;
            this.voiceButton.field_146126_j = voiceLabel();
        } else if (button.field_146127_k == 2) {
            this.aiOn = !this.aiOn;
            this.aiButton.field_146126_j = aiLabel();
        } else if (button.field_146127_k == 1) {
            // Done is the only path that copies the pending toggles and trimmed field text into
            // SmilyConfig. Leaving by any other route keeps the old voice, AI, key and model
            // values.
            SmilyConfig.voiceEnabled = this.voiceOn;
            SmilyConfig.aiEnabled = this.aiOn;
            // Trimming drops stray spaces from a pasted key, for example " abc " is stored as
            // "abc".
            SmilyConfig.groqApiKey = this.keyField.func_146179_b().trim();
            SmilyConfig.groqModel = this.modelField.func_146179_b().trim();
            SmilyConfig.save();
            this.field_146297_k.func_147108_a(this.parent);
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.keyField.func_146192_a(mouseX, mouseY, mouseButton);
        this.modelField.func_146192_a(mouseX, mouseY, mouseButton);
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        // Each field gets the key first, and handling stops as soon as one takes it, so typing in
        // a field does not also reach the screen's own key handling, such as Escape.
        if (this.keyField.func_146201_a(typedChar, keyCode)) {
            return;
        }
        if (this.modelField.func_146201_a(typedChar, keyCode)) {
            return;
        }
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_73876_c() {
        // Advances each field's cursor blink once per tick.
        this.keyField.func_146178_a();
        this.modelField.func_146178_a();
    }

    @Override
    public void func_146281_b() {
        Keyboard.enableRepeatEvents(false);
    }

    private String colorLabel() {
        return "Smily color: " + (SmilyConfig.classicColors ? "Light (yellow)" : "Dark (black)");
    }

    private String aiLabel() {
        return "AI chat: " + (this.aiOn ? "ON" : "OFF");
    }

    private String voiceLabel() {
        return "Voice (narrator): " + (this.voiceOn ? "ON" : "OFF");
    }
}
