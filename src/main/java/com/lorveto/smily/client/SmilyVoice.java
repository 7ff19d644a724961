/*
 * Filters client chat: strips formatting codes, keeps only lines starting with [Smily] or [Sadly],
 * cuts everything up to the first "]:" and hands the rest to the narrator, skipping empty text.
 */
package com.lorveto.smily.client;

import com.mojang.text2speech.Narrator;
import com.lorveto.smily.config.SmilyConfig;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/** Voice mode: speaks Smily/Sadly chat replies aloud through Minecraft's
 *  built-in narrator (Narrator.getNarrator().say). */
@Mod.EventBusSubscriber(modid = "smily", value = Dist.CLIENT)
public class SmilyVoice {

    @SubscribeEvent
    public static void onChatReceived(ClientChatReceivedEvent event) {
        if (!SmilyConfig.voiceEnabled()) return;
        if (event.getMessage() == null) return;

        String plain = event.getMessage().getString();
        if (plain == null) return;
        // Removes section-sign formatting codes in either case, e.g. "§e[Smily]: Hi" becomes
        // "[Smily]: Hi", which then yields the speech "Hi".
        plain = plain.replaceAll("\u00a7[0-9a-fk-orA-FK-OR]", "").trim();

        // only our own chat format: "[Smily]: ..." / "[Sadly]: ..."
        if (!plain.startsWith("[Smily]") && !plain.startsWith("[Sadly]")) return;

        int idx = plain.indexOf("]:");
        if (idx < 0) return;
        String speech = plain.substring(idx + 2).trim();
        if (speech.isEmpty()) return;

        try {
            // Narrator errors are swallowed so a failure never disturbs chat delivery.
            Narrator.getNarrator().say(speech, true);
        } catch (Throwable ignored) {
        }
    }
}
