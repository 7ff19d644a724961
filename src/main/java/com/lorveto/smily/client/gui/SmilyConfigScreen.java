/*
 * Edits the mod's settings through local copies: the constructor reads the current SmilyConfig
 * values, buttons and text fields change only those copies, and Done writes them to SmilyConfig
 * and saves the spec before returning to the parent. Leaving through func_231175_as__ returns
 * without saving. func_230430_a_ draws the title, headings and field labels, then the widgets.
 */
package com.lorveto.smily.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.lorveto.smily.config.SmilyConfig;

import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

/**
 * Settings screen for Smily: color, voice and AI chat options.
 * Opened from the mod list's config button.
 */
public class SmilyConfigScreen extends Screen {

    private final Screen parent;
    /**
     * Working copies of the config values; they reach SmilyConfig only in save().
     */
    private boolean classic;
    private boolean voiceOn;
    private boolean aiOn;
    private String keyValue;
    private String modelValue;

    private TextFieldWidget keyField;
    private TextFieldWidget modelField;

    public SmilyConfigScreen(Screen parent) {
        super(new StringTextComponent("Smily Settings"));
        this.parent = parent;
        this.classic = SmilyConfig.CLASSIC_COLORS.get();
        this.voiceOn = SmilyConfig.VOICE_ENABLED.get();
        this.aiOn = SmilyConfig.AI_ENABLED.get();
        this.keyValue = SmilyConfig.apiKey();
        this.modelValue = SmilyConfig.model();
    }

    @Override
    protected void func_231160_c_() {
        // Every widget spans cx - 100 to cx + 100 at fixed y values, so the labels drawn at y 146
        // and 184 sit 10 pixels above the fields at 156 and 194.
        int cx = this.field_230708_k_ / 2;

        // color toggle
        this.func_230480_a_(new Button(cx - 100, 52, 200, 20, colorMsg(), b -> {
            // Flipping the copy and relabelling the same button keeps its text in step with the
            // value save() will store.
            classic = !classic;
            b.func_238482_a_(colorMsg());
        }));

        // voice toggle
        this.func_230480_a_(new Button(cx - 100, 76, 200, 20, voiceMsg(), b -> {
            voiceOn = !voiceOn;
            b.func_238482_a_(voiceMsg());
        }));

        // AI toggle
        this.func_230480_a_(new Button(cx - 100, 116, 200, 20, aiMsg(), b -> {
            aiOn = !aiOn;
            b.func_238482_a_(aiMsg());
        }));

        // Groq API key field
        keyField = new TextFieldWidget(this.field_230712_o_, cx - 100, 156, 200, 20,
                new StringTextComponent("Groq API key"));
        // The key is capped at 256 characters and the model name at 128.
        keyField.func_146203_f(256);
        keyField.func_146180_a(keyValue);
        // Each edit is copied into keyValue, which save() reads and which seeds the field whenever
        // func_231160_c_ builds it again.
        keyField.func_212954_a(s -> keyValue = s);
        this.func_230480_a_(keyField);

        // model field
        modelField = new TextFieldWidget(this.field_230712_o_, cx - 100, 194, 200, 20,
                new StringTextComponent("Model"));
        modelField.func_146203_f(128);
        modelField.func_146180_a(modelValue);
        modelField.func_212954_a(s -> modelValue = s);
        this.func_230480_a_(modelField);

        this.func_230480_a_(new Button(cx - 100, 226, 200, 20,
                new StringTextComponent("Done"), b -> {
            // save() runs first, so the values are stored before the screen is replaced.
            save();
            this.field_230706_i_.func_147108_a(parent);
        }));
    }

    private ITextComponent colorMsg() {
        return new StringTextComponent("Smily color: " + (classic ? "Light (yellow)" : "Dark (black)"));
    }

    private ITextComponent aiMsg() {
        return new StringTextComponent("AI chat: " + (aiOn ? "ON" : "OFF"));
    }

    private ITextComponent voiceMsg() {
        return new StringTextComponent("Voice (narrator): " + (voiceOn ? "ON" : "OFF"));
    }

    private void save() {
        SmilyConfig.CLASSIC_COLORS.set(classic);
        SmilyConfig.VOICE_ENABLED.set(voiceOn);
        SmilyConfig.AI_ENABLED.set(aiOn);
        // Surrounding whitespace is trimmed, so a pasted key with a trailing space is stored
        // without it.
        SmilyConfig.GROQ_API_KEY.set(keyValue.trim());
        SmilyConfig.GROQ_MODEL.set(modelValue.trim());
        // Writes the spec out so the changed values are kept in its file.
        SmilyConfig.SPEC.save();
    }

    @Override
    public void func_230430_a_(MatrixStack matrix, int mouseX, int mouseY, float partialTicks) {
        this.func_230446_a_(matrix);
        func_238471_a_(matrix, this.field_230712_o_, this.field_230704_d_.getString(),
                this.field_230708_k_ / 2, 16, 0xFFFFFF);
        func_238471_a_(matrix, this.field_230712_o_, "\u00a7e\u2014 Personalization \u2014",
                this.field_230708_k_ / 2, 40, 0xFFFFFF);
        func_238471_a_(matrix, this.field_230712_o_, "\u00a7e\u2014 AI \u2014",
                this.field_230708_k_ / 2, 104, 0xFFFFFF);
        // labels above the text fields
        int cx = this.field_230708_k_ / 2;
        this.field_230712_o_.func_238421_b_(matrix, "Groq API key (free: console.groq.com/keys)",
                cx - 100, 146f, 0xA0A0A0);
        this.field_230712_o_.func_238421_b_(matrix, "Model",
                cx - 100, 184f, 0xA0A0A0);
        // The superclass call comes last so the widgets are drawn over the background and text.
        super.func_230430_a_(matrix, mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_231175_as__() {
        // Returns to the parent without save(), so toggles and edits made here are discarded.
        this.field_230706_i_.func_147108_a(parent);
    }
}
