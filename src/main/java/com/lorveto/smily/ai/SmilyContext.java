/*
 * Turns the player's surroundings into one text block. describe reads position, biome, world time
 * and inventory, calls timeLabel on the time and scanBlocks on the cube around smilyPos, and joins
 * the parts in a fixed "Label: value." layout. The helpers keep no state between calls.
 */
package com.lorveto.smily.ai;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.server.ServerWorld;

public class SmilyContext {

    /**
     * Offsets run from -2 to +2 on each axis, so scanBlocks reads 125 positions around the center.
     */
    private static final int SCAN_RADIUS = 2; // 5x5x5 cube

    /** Builds a situation snapshot: real coordinates, biome, time of day,
     *  the player's inventory and the blocks around Smily. */
    public static String describe(PlayerEntity player, BlockPos smilyPos) {
        BlockPos pos = player.func_233580_cy_();

        int x = pos.func_177958_n();
        int y = pos.func_177956_o();
        int z = pos.func_177952_p();

        // biome name
        String biome = "unknown";
        // Any exception leaves biome as "unknown", and outside a ServerWorld no id is looked up,
        // so it stays "unknown" there too; e.g. an id path of dark_forest gives "dark forest".
        try {
            Biome b = player.field_70170_p.func_226691_t_(pos);
            if (player.field_70170_p instanceof ServerWorld) {
                ResourceLocation id = ((ServerWorld) player.field_70170_p)
                        .func_241828_r().func_243612_b(Registry.field_239720_u_).func_177774_c(b);
                if (id != null) biome = id.func_110623_a().replace('_', ' ');
            }
        } catch (Exception ignored) {
        }

        // time of day
        long time = player.field_70170_p.func_72820_D() % 24000L;
        // timeLabel receives the time already reduced modulo the 24000-tick day.
        String tod = timeLabel(time);

        // inventory
        StringBuilder inv = new StringBuilder();
        int listed = 0;
        // Empty stacks are skipped and not counted; once 25 stacks are listed ", ..." is appended
        // and the loop stops, bounding the string length; a count above 1 appears as " xN".
        for (ItemStack st : player.field_71071_by.field_70462_a) {
            if (st.func_190926_b()) continue;
            if (listed > 0) inv.append(", ");
            inv.append(st.func_200301_q().getString());
            if (st.func_190916_E() > 1) inv.append(" x").append(st.func_190916_E());
            listed++;
            if (listed >= 25) {
                inv.append(", ...");
                break;
            }
        }
        // With nothing listed the text reads "empty" rather than an empty string.
        String invStr = listed == 0 ? "empty" : inv.toString();

        // blocks around Smily
        String blocks = scanBlocks(player.field_70170_p, smilyPos);

        return "Player position: X=" + x + " Y=" + y + " Z=" + z + ". "
                + "Biome: " + biome + ". "
                + "Time of day: " + tod + ". "
                + "Player inventory: " + invStr + ". "
                + "Blocks around Smily (5x5x5 cube): " + blocks + ".";
    }

    /**
     * Counts each block in the cube by registry path, drops the three air kinds and returns up to
     * 10 entries, highest count first, ties in HashMap order; e.g. 100 air, 20 stone and 5 dirt
     * give "stone x20, dirt x5".
     */
    private static String scanBlocks(World world, BlockPos center) {
        Map<String, Integer> counts = new HashMap<>();
        for (int dx = -SCAN_RADIUS; dx <= SCAN_RADIUS; dx++) {
            for (int dy = -SCAN_RADIUS; dy <= SCAN_RADIUS; dy++) {
                for (int dz = -SCAN_RADIUS; dz <= SCAN_RADIUS; dz++) {
                    BlockState state = world.func_180495_p(center.func_177982_a(dx, dy, dz));
                    ResourceLocation id = state.func_177230_c().getRegistryName();
                    if (id == null) continue;
                    // Only the path is kept, so blocks with the same path from different
                    // namespaces share one count.
                    counts.merge(id.func_110623_a(), 1, Integer::sum);
                }
            }
        }
        counts.remove("air");
        counts.remove("cave_air");
        counts.remove("void_air");

        if (counts.isEmpty()) return "open air, nothing solid nearby";

        return counts.entrySet().stream()
                .sorted((a, b) -> b.getValue() - a.getValue())
                .limit(10)
                .map(e -> e.getKey().replace('_', ' ') + " x" + e.getValue())
                .collect(Collectors.joining(", "));
    }

    /**
     * Picks the first threshold the tick is below; e.g. 12500 is past 12000 but under 13000 and
     * gives "sunset", while 23000 and above give "just before dawn".
     */
    private static String timeLabel(long t) {
        if (t < 1000L) return "sunrise";
        if (t < 6000L) return "morning";
        if (t < 9000L) return "midday";
        if (t < 12000L) return "afternoon";
        if (t < 13000L) return "sunset";
        if (t < 18000L) return "night";
        if (t < 23000L) return "late night";
        return "just before dawn";
    }
}
