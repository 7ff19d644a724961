/*
 * Defines a frowning statue creature that stands still, turns toward nearby players and turns back
 * into a collectible item when right-clicked. A talk countdown is kept in the entity's synced data
 * so both sides can read isTalking. Only the server lowers the countdown, by one each living tick.
 */
package com.lorveto.smily.entity;

import com.lorveto.smily.item.ModItems;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;

/**
 * The frowning SmIlY statue. It only looks around, cannot be pushed, makes no sounds, and
 * right-clicking it collects it back into an item.
 */
public class EntitySadly extends CreatureEntity {

    /**
     * An integer synced to clients. It is given its start value of 0 in func_70088_a, which must
     * happen before any get or set.
     */
    private static final DataParameter<Integer> TALK_TICKS =
            EntityDataManager.func_187226_a(EntitySadly.class, DataSerializers.field_187192_b);

    public EntitySadly(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        this.field_70180_af.func_187214_a(TALK_TICKS, 0);
    }

    public void setTalking(int ticks) {
        // Example: setTalking(20) keeps isTalking true for the next 20 server ticks, until the
        // countdown in func_70636_d reaches 0.
        this.field_70180_af.func_187227_b(TALK_TICKS, ticks);
    }

    public boolean isTalking() {
        return this.field_70180_af.func_187225_a(TALK_TICKS) > 0;
    }

    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Only the server side lowers the value, so clients just read the synced number and never
        // count down on their own.
        if (!this.field_70170_p.field_72995_K) {
            int talk = this.field_70180_af.func_187225_a(TALK_TICKS);
            // Stops at zero, so the counter never goes negative.
            if (talk > 0) {
                this.field_70180_af.func_187227_b(TALK_TICKS, talk - 1);
            }
        }
    }

    public static AttributeModifierMap.MutableAttribute createAttributes() {
        // Max health 10 and movement speed 0, so it never walks even though it has AI goals.
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 10.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.0D);
    }

    @Override
    protected void func_184651_r() {
        // The lower number wins, so facing a player within 10 blocks takes precedence over random
        // glancing.
        this.field_70714_bg.func_75776_a(1, new LookAtGoal(this, PlayerEntity.class, 10.0F));
        this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
    }

    /** Right-click to collect it: gives (or drops) the collectible item and removes this entity. */
    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        if (!this.field_70170_p.field_72995_K) {
            ItemStack item = new ItemStack(ModItems.SADLY_ITEM.get());
            // Insertion returns false when the stack did not fit, and the item is then dropped at
            // the player instead.
            if (!player.field_71071_by.func_70441_a(item)) {
                player.func_71019_a(item, false);
            }
            // Removal comes after the hand-off, so each collected statue yields exactly one item.
            this.func_70106_y();
        }
        // SUCCESS is returned on the client too, where nothing else in this method runs.
        return ActionResultType.SUCCESS;
    }

    // --- never despawns, can't be pushed, takes no fall damage and makes no sounds ---
    @Override public boolean func_213397_c(double distanceToClosestPlayer) { return false; }
    @Override public boolean func_70104_M() { return false; }
    @Override public boolean func_96092_aw() { return false; }
    @Override protected void func_82167_n(Entity entityIn) { }
    @Override public boolean func_225503_b_(float fallDistance, float damageMultiplier) { return false; }
    @Override protected SoundEvent func_184639_G() { return null; }
    @Override protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { return null; }
    @Override protected SoundEvent func_184615_bR() { return null; }
}
