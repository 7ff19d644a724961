// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
    /** The attribute maps by entity type, filled by EntityAttributeCreationEvent. */
    public static final Map<EntityType<?>, AttributeModifierMap> ATTRIBUTES = new HashMap<>();

    private final AttributeModifierMap attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
        super(type, world);
        attributes = ATTRIBUTES.get(type);
        if (attributes == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        health = func_110138_aP();
    }

    @Override protected void func_70088_a() {}

    @Override public void func_70037_a(CompoundNBT nbt) {}

    @Override public void func_213281_b(CompoundNBT nbt) {}

    @Override public void func_70071_h_() {
        super.func_70071_h_();
        func_70636_d();
    }

    public void func_70636_d() {} // livingTick

    public Random func_70681_au() { return field_70146_Z; } // getRNG

    public float func_110138_aP() { return (float) attributes.func_233804_a_(Attributes.field_233818_a_); } // getMaxHealth

    public float func_110143_aJ() { return health; } // getHealth

    public void func_70606_j(float health) { this.health = Math.max(0.0F, Math.min(health, func_110138_aP())); } // setHealth

    public boolean func_195061_cb() { return false; } // clearActivePotions: the host has no potion effects

    @Override public boolean func_70089_S() { return super.func_70089_S() && health > 0.0F; }

    /** attackEntityFrom: health goes down; at zero the entity dies. */
    @Override public boolean func_70097_a(DamageSource source, float amount) {
        // There is no hurt cooldown here, so every hit counts; Minecraft ignores hits no stronger
        // than the last during the invulnerability ticks after one.
        if (func_180431_b(source) || !func_70089_S()) return false;
        func_70606_j(health - amount);
        if (health <= 0.0F) func_70645_a(source);
        return true;
    }

    /** onDeath */
    public void func_70645_a(DamageSource cause) {
        // A cancelled death event is ignored here, and the entity is removed at once; in Minecraft
        // cancelling stops the death, and removal waits for the death animation.
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, cause));
        func_70106_y();
    }

    public boolean func_225503_b_(float distance, float multiplier) { return false; } // onLivingFall: nothing falls in the host

    protected void func_82167_n(Entity entity) {} // collideWithEntity

    protected SoundEvent func_184601_bQ(DamageSource source) { return null; } // getHurtSound

    protected SoundEvent func_184615_bR() { return null; } // getDeathSound
}
