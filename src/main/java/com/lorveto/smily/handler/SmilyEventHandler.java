/*
 * Runs the server-side behaviour of the Smily and Sadly companions: a one-time starter box, chat
 * replies, item gifts, healing, music, ore sensing and Smily's respawn after death. Chat events
 * either take the scripted path, which answers right away, or start an async AI call whose reply
 * and tag-driven actions come back through two concurrent queues. Scheduled messages and respawns
 * sit in plain lists that only the event and tick handlers touch. The world tick then drains
 * everything in a fixed order: due chat lines, queued AI actions, AI replies, and finally due
 * respawns.
 */
package com.lorveto.smily.handler;

import com.lorveto.smily.ai.GroqClient;
import com.lorveto.smily.ai.SmilyContext;
import com.lorveto.smily.config.SmilyConfig;
import com.lorveto.smily.dialogue.SmilyDialogue;
import com.lorveto.smily.entity.EntitySadly;
import com.lorveto.smily.entity.EntitySmily;
import com.lorveto.smily.entity.ModEntities;
import com.lorveto.smily.item.ModItems;
import com.lorveto.smily.sound.ModSounds;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.regex.Pattern;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.Util;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "smily")
public class SmilyEventHandler {

    /**
     * Smily respawns that are waiting for their tick; filled by onSmilyDeath and consumed by
     * onWorldTick on the same server side, so a plain list is enough.
     */
    private static final List<PendingRespawn> pending = new ArrayList<>();
    /**
     * Scripted replies waiting for their send tick; the async AI task never adds here, only to
     * aiResults and mainActions.
     */
    private static final List<PendingChat> pendingChat = new ArrayList<>();
    // Thread-safe queue for AI chat responses arriving asynchronously from HTTP calls.
    private static final Queue<PendingChat> aiResults = new ConcurrentLinkedQueue<>();
    // Main-thread actions (item give / heal / music / offline fallback) produced by the async AI call.
    private static final Queue<Runnable> mainActions = new ConcurrentLinkedQueue<>();

    // Action tags the model is instructed to emit.
    private static final Pattern GIVE_TAG  = Pattern.compile("\\[GIVE\\s+([a-zA-Z0-9_:]+)\\s+(\\d+)\\]", Pattern.CASE_INSENSITIVE);
    /**
     * Matches the bare heal tag in any case; only the first match matters, because dispatchAI
     * queues at most one heal.
     */
    private static final Pattern HEAL_TAG  = Pattern.compile("\\[HEAL\\]", Pattern.CASE_INSENSITIVE);
    /**
     * Group 1 is "on" or "off" in any case; each match becomes its own queued action, so later
     * tags run after earlier ones.
     */
    private static final Pattern MUSIC_TAG = Pattern.compile("\\[MUSIC\\s+(on|off)\\]", Pattern.CASE_INSENSITIVE);

    // ---- Starter kit: a Smily Box for players who join for the first
    // time (and only once ever — tracked in persistent data). ----
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        PlayerEntity player = event.getPlayer();
        // Everything below runs only when the world flag field_72995_K is false, which keeps the
        // grant to one side.
        if (player.field_70170_p.field_72995_K) return;
        // The flag lives in a "PlayerPersisted" sub-compound of the persistent data, which is read
        // here and written back under the same key.
        net.minecraft.nbt.CompoundNBT persisted = player.getPersistentData()
                .func_74775_l("PlayerPersisted");
        // Set before the box is handed out, so a second login finds the flag and returns, even if
        // this grant ends up as a drop.
        if (persisted.func_74767_n("smily_box_given")) return;
        persisted.func_74757_a("smily_box_given", true);
        // Writes the sub-compound back so that a freshly created, empty compound from the read
        // above is stored as well.
        player.getPersistentData().func_218657_a("PlayerPersisted", persisted);

        net.minecraft.item.ItemStack box =
                new net.minecraft.item.ItemStack(com.lorveto.smily.item.ModItems.SMILY_BOX.get());
        // When the inventory call returns false, the box is passed to func_71019_a instead of
        // being lost.
        if (!player.field_71071_by.func_70441_a(box)) {
            player.func_71019_a(box, false);
        }
    }

    @SubscribeEvent
    public static void onChat(ServerChatEvent event) {
        // Reacts to any chat line near a companion; the player's message itself is neither changed
        // nor cancelled.
        ServerPlayerEntity player = event.getPlayer();
        if (player.field_70170_p.field_72995_K) return;

        // Companions count as nearby inside the player's box grown by 10 blocks on each side.
        AxisAlignedBB area = player.func_174813_aQ().func_186662_g(10);
        // Scripted replies are due one tick from now, so they arrive after the player's own chat
        // line has been broadcast.
        long sendTime = player.field_70170_p.func_82737_E() + 1;

        // A nearby Sadly answers with its own line.
        List<EntitySadly> nearSadly = player.field_70170_p.func_217357_a(EntitySadly.class, area);
        // Sadly answers on its own, even when no Smily is near, and its line is queued ahead of
        // Smily's.
        if (!nearSadly.isEmpty()) {
            pendingChat.add(new PendingChat(player, SmilyDialogue.sadlyResponse(), sendTime));
        }
        List<com.lorveto.smily.entity.EntitySmily> nearbySmily =
                player.field_70170_p.func_217357_a(com.lorveto.smily.entity.EntitySmily.class, area);
        // The held item is checked only when no Smily entity is near, so a nearby Smily always
        // takes precedence.
        boolean heldSmilyItem = nearbySmily.isEmpty() && isHoldingSmily(player);
        if (nearbySmily.isEmpty() && !heldSmilyItem) return;

        // The context snapshot is centred on the first Smily found, or on the player when only the
        // held item qualified.
        BlockPos anchor = nearbySmily.isEmpty() ? player.func_233580_cy_() : nearbySmily.get(0).func_233580_cy_();
        if (SmilyConfig.aiEnabled()) {
            // Gather a cheap world snapshot on the main thread, then call the AI
            // asynchronously so the server never freezes. The eventual reply is
            // queued back and delivered from the world tick.
            String context = SmilyContext.describe(player, anchor);
            dispatchAI(player, event.getMessage(), context);
        } else {
            // Without AI the same sendTime is used, so Sadly's and Smily's lines both arrive on
            // the next tick.
            handleCanned(player, event.getMessage(), sendTime);
        }
    }

    private static boolean isHoldingSmily(PlayerEntity player) {
        // Either hand counts, main hand first.
        return player.func_184614_ca().func_77973_b() == ModItems.SMILY_ITEM.get()
                || player.func_184592_cb().func_77973_b() == ModItems.SMILY_ITEM.get();
    }

    // ---- Offline fallback: scripted dialogue + immediate interactions ----
    private static void handleCanned(PlayerEntity player, String message, long sendTime) {
        // Music wording is checked before any dialogue, so "play a song" never reaches
        // SmilyDialogue.respond.
        if (handleMusicCommand(player, message, sendTime)) return;
        // The dialogue reply may carry control markers: a "|ORE:" or "|FOOD:" prefix, or a "|HEAL"
        // suffix, and each is handled below.
        String raw = SmilyDialogue.respond(player.func_200200_C_().getString(), message);

        if (raw.startsWith("|ORE:")) {
            // Cuts off the 5 characters of "|ORE:", so "|ORE:iron" gives "iron".
            String oreType = raw.substring(5);
            BlockPos found = findNearestOre(player, oreType);
            String msg;
            if (found != null) {
                // func_70092_e gives a squared distance, which is why the root is taken; for an
                // ore centre 3, 4 and 0 blocks off, that is 25 and then 5.
                int dist = (int) Math.sqrt(player.func_70092_e(found.func_177958_n() + 0.5, found.func_177956_o() + 0.5, found.func_177952_p() + 0.5));
                msg = SmilyDialogue.prefix() + "I sense " + oreType + " at X:" + found.func_177958_n() + " Y:" + found.func_177956_o() + " Z:" + found.func_177952_p() + ". About " + dist + " blocks away.";
            } else {
                msg = SmilyDialogue.prefix() + "I can't sense any " + oreType + " within range. Try going deeper.";
            }
            pendingChat.add(new PendingChat(player, msg, sendTime));
            return;
        }

        if (raw.startsWith("|FOOD:")) {
            // Cuts off the 6 characters of "|FOOD:"; the amount comes from the player's own
            // message, so "give me 10 apples" drops 10 apples.
            execGive(player, getFoodItem(raw.substring(6)).getRegistryName().toString(), parseQuantity(message));
            pendingChat.add(new PendingChat(player, SmilyDialogue.foodResponse(), sendTime));
            return;
        }

        // Item requests are tried only when a give word is present and no meat word is; if no item
        // can be resolved, the normal dialogue reply is used.
        if (SmilyDialogue.hasGiveWord(message.toLowerCase()) && !SmilyDialogue.hasMeat(message.toLowerCase())
                && tryGive(player, message, sendTime)) {
            return;
        }

        // The "|HEAL" marker is removed from the text before it is sent, and the player is
        // restored to func_110138_aP health.
        boolean heal = raw.endsWith("|HEAL");
        String response = heal ? raw.replace("|HEAL", "") : raw;
        if (heal) {
            player.func_70606_j(player.func_110138_aP());
            player.func_195061_cb();
        }
        pendingChat.add(new PendingChat(player, response, sendTime));
    }

    // "Smily's own" = items added by this mod. Smily refuses to hand out any
    // of them.
    private static boolean isModItem(net.minecraft.item.Item item) {
        // Matches by registry namespace, so any item registered under "smily" is refused, whatever
        // its name.
        return item != null && item.getRegistryName() != null
                && item.getRegistryName().toString().startsWith("smily:");
    }

    // Handles an item request: drops up to 100 of the asked item, never a
    // Smily's-own item. Returns true if it handled it.
    private static boolean tryGive(PlayerEntity player, String message, long sendTime) {
        // The amount is taken from the first 1 to 5 digit number in the message, and the item from
        // the remaining words.
        int requested = parseQuantity(message);
        Item item = resolveItem(message);
        if (item == null) {
            return false;
        }
        if (isModItem(item)) {
            pendingChat.add(new PendingChat(player, SmilyDialogue.prefix() +
                    "That's not something I can just conjure up. Sorry!", sendTime));
            return true;
        }
        // For 250 requested, limited is true and give is 100; for 0, give becomes 1 and the reply
        // says "1x".
        boolean limited = requested > LIMIT;
        int give = Math.max(1, Math.min(requested, LIMIT));
        // Drops are split by max stack size: 100 torches with a stack size of 64 make two drops,
        // of 64 and 36.
        int stackMax = new net.minecraft.item.ItemStack(item).func_77976_d();
        int remaining = give;
        while (remaining > 0) {
            int c = Math.min(remaining, stackMax);
            // Each drop spawns one block above the player's position.
            net.minecraft.entity.item.ItemEntity drop = new net.minecraft.entity.item.ItemEntity(
                    player.field_70170_p,
                    player.func_226277_ct_(),
                    player.func_226278_cu_() + 1.0,
                    player.func_226281_cx_(),
                    new net.minecraft.item.ItemStack(item, c));
            // Every drop gets a small upward push on the Y axis only.
            drop.func_213293_j(0, 0.25, 0);
            drop.func_174869_p();
            player.field_70170_p.func_217376_c(drop);
            remaining -= c;
        }
        // The reply uses the item's display name rather than its registry id.
        String name = new net.minecraft.item.ItemStack(item).func_200301_q().getString();
        String msg = limited
                ? SmilyDialogue.prefix() + "I can only conjure up to " + LIMIT + " at once — here are " + LIMIT + " " + name + "."
                : SmilyDialogue.prefix() + "Here you go! " + give + "x " + name + ".";
        pendingChat.add(new PendingChat(player, msg, sendTime));
        return true;
    }

    /**
     * Shared cap for both the scripted and the AI give paths.
     */
    private static final int LIMIT = 100;

    // ---- Item-give intelligence (shared by canned + AI paths) ----

    private static int parseQuantity(String message) {
        // The word boundaries reject longer numbers entirely: "123456" gives no match and so 1,
        // while "x 64" gives 64.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\b(\\d{1,5})\\b").matcher(message);
        if (m.find()) {
            // Five digits always fit in an int, so the catch only returns the same default of 1.
            try { return Integer.parseInt(m.group(1)); } catch (NumberFormatException e) { return 1; }
        }
        return 1;
    }

    // Filler words stripped when trying to guess the requested item name.
    private static final java.util.Set<String> STOPWORDS = new java.util.HashSet<>(java.util.Arrays.asList(
            "give", "me", "a", "an", "some", "the", "please", "pls", "plz", "can",
            "i", "have", "get", "got", "need", "want", "bring", "drop", "you", "to",
            "of", "for", "gimme", "could", "would", "spawn", "hand", "smily", "me,"));

    /** Best-effort: find any item the player asked for by name. */
    private static Item resolveItem(String message) {
        // "Give me 5 oak planks please!" becomes "give me   oak planks please " once punctuation
        // and stand-alone numbers are blanked out.
        String s = message.toLowerCase().replaceAll("[^a-z0-9 ]", " ").replaceAll("\\b\\d+\\b", " ");
        StringBuilder phrase = new StringBuilder();
        for (String w : s.split("\\s+")) {
            // Stopwords are dropped wherever they appear, so the example above leaves the phrase
            // "oak planks".
            if (w.isEmpty() || STOPWORDS.contains(w)) continue;
            if (phrase.length() > 0) phrase.append(' ');
            phrase.append(w);
        }
        String p = phrase.toString().trim();
        if (p.isEmpty()) return null;
        // Tries the id from the phrase, then a singular form, then display names, so "diamonds"
        // fails as diamonds and then matches diamond.
        Item item = lookup(p.replace(' ', '_'));
        // Only a single trailing "s" is removed, so "torches" becomes "torche" and is left to the
        // display name search.
        if (item == null && p.endsWith("s")) item = lookup(p.substring(0, p.length() - 1).replace(' ', '_'));
        if (item == null) item = lookupByDisplayName(p);
        return item;
    }

    private static Item lookup(String path) {
        if (path.isEmpty()) return null;
        // Only the "minecraft" namespace is searched here, so phrases never resolve to items
        // registered by mods.
        Item it = ForgeRegistries.ITEMS.getValue(new net.minecraft.util.ResourceLocation("minecraft", path));
        // A registry result equal to Items.field_190931_a counts as not found.
        return (it != null && it != Items.field_190931_a) ? it : null;
    }

    private static Item lookupByDisplayName(String phrase) {
        // Runs over the whole item registry and builds a stack for each item, returning the first
        // exact, lowercased display name match.
        for (Item it : ForgeRegistries.ITEMS) {
            if (it == Items.field_190931_a) continue;
            String dn = new net.minecraft.item.ItemStack(it).func_200301_q().getString().toLowerCase();
            if (dn.equals(phrase)) return it;
        }
        return null;
    }

    // ---- Async AI path ----
    private static void dispatchAI(PlayerEntity player, String userMessage, String context) {
        // Config values and the player name are read on the calling thread, before the async task
        // starts.
        final String key = SmilyConfig.apiKey();
        final String model = SmilyConfig.model();
        final String name = player.func_200200_C_().getString();
        // The world snapshot is appended to the system prompt, not to the user message.
        final String sys = systemPrompt(name) + "\n\nCurrent situation (use it naturally when relevant, do not recite it verbatim):\n" + context;

        // The async body never touches the world directly; every effect goes through mainActions
        // or aiResults, which onWorldTick drains.
        CompletableFuture.runAsync(() -> {
            String content;
            try {
                content = GroqClient.chat(key, model, sys, userMessage);
            } catch (Exception e) {
                org.apache.logging.log4j.LogManager.getLogger("smily").warn("Groq call failed, falling back to offline dialogue", e);
                // Any failure or an empty reply falls back to the scripted path, which runs on the
                // main thread through mainActions.
                fallbackToCanned(player, userMessage);
                return;
            }
            if (content == null || content.isEmpty()) {
                fallbackToCanned(player, userMessage);
                return;
            }

            // Collect requested actions (executed on the main thread in the tick).
            // Empty for general chat, so Smily just talks without giving items.
            java.util.regex.Matcher gm = GIVE_TAG.matcher(content);
            // Each GIVE tag becomes its own action, so "[GIVE diamond 5] [GIVE torch 10]" drops
            // both items.
            while (gm.find()) {
                final String itemId = gm.group(1);
                // Digits too long for an int fall back to a count of 1 here.
                final int count = safeInt(gm.group(2));
                mainActions.add(() -> execGive(player, itemId, count));
            }
            java.util.regex.Matcher hm = HEAL_TAG.matcher(content);
            if (hm.find()) {
                mainActions.add(() -> execHeal(player));
            }
            java.util.regex.Matcher mm = MUSIC_TAG.matcher(content);
            while (mm.find()) {
                final boolean on = mm.group(1).equalsIgnoreCase("on");
                mainActions.add(() -> { if (on) playMusic(player); else stopMusic(player); });
            }

            // Strip the tags to get the speech part and collapse its whitespace.
            String cleaned = MUSIC_TAG.matcher(HEAL_TAG.matcher(GIVE_TAG.matcher(content).replaceAll("")).replaceAll("")).replaceAll("");
            cleaned = cleaned.replaceAll("\\s+", " ").trim();
            // A reply made only of tags has no speech left, so the scripted reply is used as the
            // text.
            if (cleaned.isEmpty()) {
                fallbackToCanned(player, userMessage);
                return;
            }
            // A sendTime of 0 is unused for AI replies; they are sent on the first tick that polls
            // them.
            aiResults.add(new PendingChat(player, SmilyDialogue.prefix() + cleaned, 0L));
        });
    }

    /** Pick a free spot up to two blocks in front of the player for Smily to appear at. */
    private static double[] findRespawnSpot(World world, PlayerEntity player) {
        // The look direction is turned into a unit vector on X and Z; an angle of 90 gives dx 1
        // and dz close to 0.
        double yawRad = Math.toRadians(player.field_70177_z);
        double dx = Math.sin(yawRad);
        double dz = -Math.cos(yawRad);
        double py = player.func_226278_cu_();
        // Tests 2 blocks ahead, then 1; the loop stops at 0, and the player's own position is the
        // last fallback.
        for (double dist = 2.0; dist > 0; dist -= 1.0) {
            double x = player.func_226277_ct_() + dx * dist;
            double z = player.func_226281_cx_() + dz * dist;
            // The spawn height is always the player's feet height; only X and Z move.
            if (isFree(world, x, py, z)) return new double[] {x, py, z};
        }
        return new double[] {player.func_226277_ct_(), py, player.func_226281_cx_()};
    }

    private static boolean isFree(World world, double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        // A spot counts as free when neither the block at the position nor the one above it is
        // solid, leaving room for a two-high body.
        return !world.func_180495_p(pos).func_185904_a().func_76230_c()
                && !world.func_180495_p(pos.func_177984_a()).func_185904_a().func_76230_c();
    }

    private static void fallbackToCanned(PlayerEntity player, String message) {
        // The send time is read when the action runs, on the main thread, so the reply is due at
        // once on that tick.
        mainActions.add(() -> handleCanned(player, message, player.field_70170_p.func_82737_E()));
    }

    private static int safeInt(String s) {
        // Overflowing digit strings from a GIVE tag turn into 1 rather than throwing an exception.
        try { return Integer.parseInt(s); } catch (Exception e) { return 1; }
    }

    /**
     * AI counterpart of tryGive: it uses the same cap and stack split but sends no chat, because
     * the AI text serves as the reply.
     */
    private static void execGive(PlayerEntity player, String itemId, int count) {
        Item item = lookupId(itemId);
        // Unknown ids and mod items are skipped silently, with no reply to the player.
        if (item == null || isModItem(item)) return; // never hand out Smily's own items
        int give = Math.max(1, Math.min(count, LIMIT));
        int stackMax = new net.minecraft.item.ItemStack(item).func_77976_d();
        int remaining = give;
        while (remaining > 0) {
            int c = Math.min(remaining, stackMax);
            net.minecraft.entity.item.ItemEntity drop = new net.minecraft.entity.item.ItemEntity(
                    player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_() + 1.0, player.func_226281_cx_(),
                    new net.minecraft.item.ItemStack(item, c));
            drop.func_213293_j(0, 0.25, 0);
            drop.func_174869_p();
            player.field_70170_p.func_217376_c(drop);
            remaining -= c;
        }
    }

    private static void execHeal(PlayerEntity player) {
        // Same effect as the scripted "|HEAL" branch in handleCanned.
        player.func_70606_j(player.func_110138_aP());
        player.func_195061_cb();
    }

    // Mark the right character (Sadly for Sadly, Smily for Smily) as talking
    // for a couple of seconds.
    private static void markTalking(PlayerEntity player, boolean sadly) {
        // Searches a 12-block box, which is wider than the 10-block box onChat uses to find a
        // listener.
        AxisAlignedBB box = player.func_174813_aQ().func_186662_g(12);
        if (sadly) {
            for (EntitySadly e : player.field_70170_p.func_217357_a(EntitySadly.class, box)) {
                // Only the first match is marked; the break ends the loop after it.
                e.setTalking(40);
                break;
            }
        } else {
            for (com.lorveto.smily.entity.EntitySmily e : player.field_70170_p.func_217357_a(com.lorveto.smily.entity.EntitySmily.class, box)) {
                e.setTalking(40);
                break;
            }
        }
    }

    /**
     * Smily can play his own music: "play music" / "stop the music". Plays the
     * custom music sound at the player in the records category. Returns true if handled.
     */
    private static boolean handleMusicCommand(PlayerEntity player, String message, long sendTime) {
        // The message must name music, a song or a tune; otherwise false lets the normal dialogue
        // continue.
        String s = message.toLowerCase();
        if (!s.contains("music") && !s.contains("song") && !s.contains("tune")) return false;
        // " off" with a leading space avoids matches inside words such as "coffee".
        boolean stop = s.contains("stop") || s.contains("turn off") || s.contains(" off") || s.contains("enough") || s.contains("no more") || s.contains("silence");
        boolean play = s.contains("play") || s.contains("put on") || s.contains("start") || s.contains("turn on") || s.contains("some ") || s.contains("hear") || s.contains("give");
        // Play wins over stop: "stop playing music" contains both "stop" and "play", so music
        // starts.
        if (stop && !play) {
            stopMusic(player);
            pendingChat.add(new PendingChat(player, SmilyDialogue.prefix() + "Okay, I'll turn the music off.", sendTime));
            return true;
        }
        if (play) {
            playMusic(player);
            pendingChat.add(new PendingChat(player, SmilyDialogue.prefix() + "Sure! Here's a little tune.", sendTime));
            return true;
        }
        return false;
    }

    private static void playMusic(PlayerEntity player) {
        // Plays once at the player's block position in the RECORDS category; a null first argument
        // passes no player to the call.
        player.field_70170_p.func_184133_a(null, player.func_233580_cy_(), ModSounds.MUSIC.get(), net.minecraft.util.SoundCategory.RECORDS, 1.0F, 1.0F);
    }

    private static void stopMusic(PlayerEntity player) {
        // Only a ServerPlayerEntity has a connection to send the stop packet; for other players
        // this does nothing.
        if (player instanceof ServerPlayerEntity) {
            ((ServerPlayerEntity) player).field_71135_a.func_147359_a(
                    new net.minecraft.network.play.server.SStopSoundPacket(com.lorveto.smily.sound.ModSounds.MUSIC_ID, net.minecraft.util.SoundCategory.RECORDS));
        }
    }

    /** Accepts "minecraft:oak_planks" or bare "oak_planks". */
    private static Item lookupId(String id) {
        // Model output can vary in case and spacing, so the id is normalised first; "Oak_Planks "
        // and "minecraft:oak_planks" both resolve to the same item.
        id = id.trim().toLowerCase();
        net.minecraft.util.ResourceLocation rl = id.contains(":") ? net.minecraft.util.ResourceLocation.func_208304_a(id)
                : new net.minecraft.util.ResourceLocation("minecraft", id);
        // A namespaced id that func_208304_a cannot parse gives null here, and so counts as no
        // item.
        if (rl == null) return null;
        Item it = ForgeRegistries.ITEMS.getValue(rl);
        return (it != null && it != Items.field_190931_a) ? it : null;
    }

    private static String systemPrompt(String playerName) {
        // The tag formats described here must stay in step with GIVE_TAG, HEAL_TAG and MUSIC_TAG,
        // or tags will pass through as spoken text.
        return "You are Smily, a warm, friendly and slightly mysterious companion living inside a "
                + "Minecraft world. You are talking with the player named " + playerName + ". "
                + "Keep every reply short: 1 to 3 sentences, conversational and in-character. "
                + "Be kind and supportive. Never mention that you are an AI, a model, or software. "
                + "Do not use markdown, emojis, or asterisks.\n\n"
                + "You can take real actions by placing tags at the very end of your reply:\n"
                + "- Give items: [GIVE <item_id> <count>] using lowercase Minecraft item ids, e.g. [GIVE oak_planks 64] or [GIVE diamond 5].\n"
                + "- Fully heal the player: [HEAL].\n"
                + "- Play or stop background music: [MUSIC on] or [MUSIC off].\n"
                + "Write your friendly reply first, then any tags. Use a tag ONLY when the player actually asks for that item, asks to be healed, or asks for music. "
                + "If you claim you did any of these, you MUST include the matching tag, otherwise it will not really happen. Max 100 items per give. "
                + "You can NEVER give items from your own world (Smily, Sadly, the Box, README.txt or their spawn eggs) — if asked for those, politely refuse and do not use a tag.";
    }

    // ---- Ore sensing ----

    private static Block getOreBlock(String type) {
        // The keys must match the ore names that SmilyDialogue puts after "|ORE:"; any other name
        // gives null, and the reply says nothing was sensed.
        switch (type) {
            case "coal": return Blocks.field_150365_q;
            case "iron": return Blocks.field_150366_p;
            case "gold": return Blocks.field_150352_o;
            case "lapis": return Blocks.field_150369_x;
            case "diamond": return Blocks.field_150482_ag;
            case "emerald": return Blocks.field_150412_bA;
            default: return null;
        }
    }

    private static BlockPos findNearestOre(PlayerEntity player, String oreType) {
        Block target = getOreBlock(oreType);
        if (target == null) return null;
        World world = player.field_70170_p;
        // The player position is cast to int, which rounds toward zero, also for negative
        // coordinates.
        int px = (int) player.func_226277_ct_();
        int py = (int) player.func_226278_cu_();
        int pz = (int) player.func_226281_cx_();
        int radius = 100;
        BlockPos nearest = null;
        double bestDist = Double.MAX_VALUE;
        for (int x = px - radius; x <= px + radius; x++) {
            for (int z = pz - radius; z <= pz + radius; z++) {
                // Height is capped to 1 to 128, so for a player at y 64 this checks 201 × 201 ×
                // 128, or about 5.2 million blocks, in one tick.
                for (int y = Math.max(1, py - radius); y <= Math.min(128, py + radius); y++) {
                    BlockPos pos = new BlockPos(x, y, z);
                    if (world.func_180495_p(pos).func_177230_c() == target) {
                        double d = player.func_70092_e(x + 0.5, y + 0.5, z + 0.5);
                        // The strict comparison keeps the first block found at an equal distance,
                        // the one with the lowest x, then z, then y.
                        if (d < bestDist) { bestDist = d; nearest = pos; }
                    }
                }
            }
        }
        return nearest;
    }

    // Maps a food id to its item.
    private static Item getFoodItem(String id) {
        // The keys must match the names SmilyDialogue puts after "|FOOD:".
        switch (id) {
            case "apple": return Items.field_151034_e;
            case "melon": return Items.field_151127_ba;
            case "carrot": return Items.field_151172_bF;
            case "potato": return Items.field_151174_bG;
            case "baked_potato": return Items.field_151168_bH;
            case "beetroot": return Items.field_185164_cV;
            case "bread": return Items.field_151025_P;
            case "pumpkin_pie": return Items.field_151158_bO;
            case "cookie": return Items.field_151106_aX;
            case "cake": return Items.field_222070_lD;
            case "mushroom_stew": return Items.field_151009_A;
            default: return null;
        }
    }

    // ---- Death ----
    @SubscribeEvent
    public static void onSmilyDeath(LivingDeathEvent event) {
        // Applies only to Smily entities; Sadly is never respawned here.
        if (!(event.getEntityLiving() instanceof EntitySmily)) return;
        World world = event.getEntityLiving().field_70170_p;
        if (world.field_72995_K) return;
        // A respawn is queued only when some player is within 64 blocks; otherwise Smily stays
        // dead.
        PlayerEntity nearest = world.func_217362_a(event.getEntityLiving(), 64);
        if (nearest != null) {
            // The death message is sent only when a player caused the death, but Smily respawns
            // either way.
            boolean killedByPlayer = event.getSource().func_76346_g() instanceof PlayerEntity;
            String msg = killedByPlayer ? SmilyDialogue.deathByPlayerMessage() : null;
            // The respawn comes 20 ticks after the death and is tied to this world and to this
            // player.
            pending.add(new PendingRespawn(world, nearest, world.func_82737_E() + 20, msg));
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Runs once per world per tick, at the END phase, and only when field_72995_K is false.
        if (event.phase != TickEvent.Phase.END || event.world.field_72995_K) return;
        World world = event.world;
        long now = world.func_82737_E();

        Iterator<PendingChat> chatIter = pendingChat.iterator();
        while (chatIter.hasNext()) {
            PendingChat pc = chatIter.next();
            // Entries whose player is in another world wait for that world's tick.
            if (pc.player.field_70170_p != world) continue;
            if (now >= pc.sendTime) {
                pc.player.func_145747_a(new StringTextComponent(pc.message), Util.field_240973_b_);
                // Speaker detection depends on "[Sadly]" appearing in the text, so the correct
                // entity plays its talking animation.
                markTalking(pc.player, pc.message.contains("[Sadly]"));
                chatIter.remove();
            }
        }

        // Apply any actions (item give / heal / music / offline fallback) produced by the AI call.
        Runnable act;
        // The global queues are drained by whichever world ticks first, regardless of where the
        // player is.
        while ((act = mainActions.poll()) != null) {
            // Each action is isolated, so one failing give or heal does not stop the rest.
            try { act.run(); } catch (Exception ignored) {}
        }

        // Deliver any AI replies that came back from the async HTTP calls.
        PendingChat ai;
        while ((ai = aiResults.poll()) != null) {
            // Replies for players for whom func_70089_S is false are polled and dropped, not kept
            // for later.
            if (ai.player.func_70089_S()) {
                ai.player.func_145747_a(new StringTextComponent(ai.message), Util.field_240973_b_);
                markTalking(ai.player, ai.message.contains("[Sadly]"));
            }
        }

        // Death respawns
        Iterator<PendingRespawn> iter = pending.iterator();
        while (iter.hasNext()) {
            PendingRespawn pr = iter.next();
            // As with chat, a respawn is handled only in the world where Smily died.
            if (pr.world != world) continue;
            if (now >= pr.spawnTime) {
                PlayerEntity player = pr.player;
                // The entry is removed once due, even when the player is no longer valid, so a
                // respawn is never retried.
                if (player != null && player.func_70089_S()) {
                    // Respawn Smily near the player and deliver the death message, if any.
                    com.lorveto.smily.entity.EntitySmily smily =
                            ModEntities.SMILY.get().func_200721_a(world);
                    // The create call may return null, in which case no entity spawns but the
                    // message is still sent.
                    if (smily != null) {
                        double[] spot = findRespawnSpot(world, player);
                        smily.func_70012_b(spot[0], spot[1], spot[2], 0F, 0F);
                        world.func_217376_c(smily);
                    }
                    if (pr.message != null) {
                        player.func_145747_a(new StringTextComponent(pr.message), net.minecraft.util.Util.field_240973_b_);
                    }
                }
                iter.remove();
            }
        }
    }

    /**
     * A chat line addressed to one player, with the world tick at which it becomes due.
     */
    private static class PendingChat {
        final PlayerEntity player;
        final String message;
        final long sendTime;
        PendingChat(PlayerEntity player, String message, long sendTime) {
            this.player = player;
            this.message = message;
            this.sendTime = sendTime;
        }
    }

    /**
     * One queued respawn: the world it belongs to, the player to appear near, the due tick, and an
     * optional message that may be null.
     */
    private static class PendingRespawn {
        final World world;
        final PlayerEntity player;
        final long spawnTime;
        final String message;
        PendingRespawn(World world, PlayerEntity player, long spawnTime, String message) {
            this.world = world;
            this.player = player;
            this.spawnTime = spawnTime;
            this.message = message;
        }
    }
}
