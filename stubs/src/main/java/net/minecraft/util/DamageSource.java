// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

/**
 * Holds only the type and true source, without Minecraft's damage flags.
 */
public class DamageSource {
    public final String field_76373_n; // damageType
    private final Entity trueSource;

    public DamageSource(String type) { this(type, null); }

    private DamageSource(String type, Entity trueSource) {
        this.field_76373_n = type;
        this.trueSource = trueSource;
    }

    /** causePlayerDamage */
    public static DamageSource func_76365_a(PlayerEntity player) { return new DamageSource("player", player); }

    public Entity func_76346_g() { return trueSource; }
}
