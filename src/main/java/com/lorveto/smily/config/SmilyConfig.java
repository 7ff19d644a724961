/*
 * Declares the mod's Forge config spec with a display section (colour scheme, narrator voice) and
 * an ai section (switch, API key, model id). The static block builds every value and SPEC together
 * once, when the class is first loaded. The static accessors then read the current values and trim
 * the two strings. aiEnabled combines the switch with the key, so callers need only one check.
 */
package com.lorveto.smily.config;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Options for the Smily mod.
 */
public class SmilyConfig {

    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue CLASSIC_COLORS;
    public static final ForgeConfigSpec.BooleanValue VOICE_ENABLED;
    public static final ForgeConfigSpec.BooleanValue AI_ENABLED;
    public static final ForgeConfigSpec.ConfigValue<String> GROQ_API_KEY;
    public static final ForgeConfigSpec.ConfigValue<String> GROQ_MODEL;

    static {
        // Values defined between a push and its pop are stored under that section's name; for
        // example, classicColors sits at display.classicColors and aiEnabled at ai.aiEnabled.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.push("display");
        CLASSIC_COLORS = b
                .comment("true = light yellow circle with black face (default); false = dark black circle with yellow face")
                .define("classicColors", true);
        VOICE_ENABLED = b
                .comment("Read Smily's and Sadly's chat lines aloud using the game's built-in narrator.")
                .define("voiceEnabled", false);
        b.pop();

        b.push("ai");
        AI_ENABLED = b
                .comment(
                        "Master switch for AI chat. When false, Smily uses the built-in canned replies",
                        "(no Groq account needed). When true, a valid API key below is also required.")
                .define("aiEnabled", false);
        GROQ_API_KEY = b
                .comment(
                        "Groq API key for AI-powered chat. Get a free one (no credit card) at https://console.groq.com/keys",
                        "Leave empty to use the built-in canned replies instead.")
                .define("groqApiKey", "");
        GROQ_MODEL = b
                .comment("Groq model id (free tier). Default: llama-3.1-8b-instant. Other options: llama-3.3-70b-versatile, openai/gpt-oss-20b")
                .define("groqModel", "llama-3.1-8b-instant");
        b.pop();

        SPEC = b.build();
    }

    public static boolean classicColors() {
        return CLASSIC_COLORS.get();
    }

    public static boolean voiceEnabled() {
        return VOICE_ENABLED.get();
    }

    /**
     * Trimmed so that spaces pasted around the key never reach callers; a key made only of spaces
     * becomes the empty string.
     */
    public static String apiKey() {
        return GROQ_API_KEY.get().trim();
    }

    public static String model() {
        return GROQ_MODEL.get().trim();
    }

    /** AI chat is active only when enabled AND a key is present. */
    public static boolean aiEnabled() {
        // With the switch on but a blank key such as "   ", apiKey() returns "" and this yields
        // false.
        return AI_ENABLED.get() && !apiKey().isEmpty();
    }
}
