package com.lorveto.smily.entity;

import com.lorveto.smily.dialogue.SmilyDialogue;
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
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

/**
 * SmIlY's smiley statue, spawned from the SmIlY Box. It only looks around, cannot be pushed and makes
 * no sounds. Every so often it asks the nearest player a question in chat.
 *
 * It tracks a TALK_TICKS data parameter that counts down each server tick; isTalking() is true while
 * it is > 0.
 */
public class EntitySmily extends CreatureEntity {

    /**
     * Synced to clients. It is registered against EntitySmily, so it is a separate key from
     * EntitySadly's TALK_TICKS with the same name.
     */
    private static final DataParameter<Integer> TALK_TICKS =
            EntityDataManager.func_187226_a(EntitySmily.class, DataSerializers.field_187192_b);

    /** Ticks between unprompted questions (about 4 minutes). */
    private static final int QUESTION_COOLDOWN_TICKS = 4800;

    /** Countdown until it can next ask something; saved to NBT so it survives relogs/restarts. */
    private int questionCooldown = 6000;

    public EntitySmily(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }

    @Override
    protected void func_70088_a() {
        super.func_70088_a();
        // Must be defined here with its default of 0 before setTalking or isTalking touches it.
        this.field_70180_af.func_187214_a(TALK_TICKS, 0);
    }

    /** Sets how many ticks it counts as talking. */
    public void setTalking(int ticks) {
        this.field_70180_af.func_187227_b(TALK_TICKS, ticks);
    }

    public boolean isTalking() {
        return this.field_70180_af.func_187225_a(TALK_TICKS) > 0;
    }

    /** Max health 10 and no movement speed. */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return MobEntity.func_233666_p_()
                .func_233815_a_(Attributes.field_233818_a_, 10.0D)
                .func_233815_a_(Attributes.field_233821_d_, 0.0D);
    }

    @Override
    protected void func_184651_r() {
        // The lower number has priority: watching a player within 10 blocks wins over looking
        // around at random.
        this.field_70714_bg.func_75776_a(1, new LookAtGoal(this, PlayerEntity.class, 10.0F));
        this.field_70714_bg.func_75776_a(2, new LookRandomlyGoal(this));
    }

    /** Ticks the talk timer and, every few minutes, asks a nearby player something. */
    @Override
    public void func_70636_d() {
        super.func_70636_d();
        // Both timers run only on this side. questionCooldown is never synced, so clients know
        // nothing of it.
        if (!this.field_70170_p.field_72995_K) {
            int talk = this.field_70180_af.func_187225_a(TALK_TICKS);
            if (talk > 0) {
                this.field_70180_af.func_187227_b(TALK_TICKS, talk - 1);
            }
            // The cooldown comes first, then the random roll. Starting from 6000, the first
            // question comes no earlier than 6000 ticks (5 minutes at 20 ticks a second), and on
            // average about 9600 ticks after spawn if a player is near.
            if (this.questionCooldown > 0) {
                this.questionCooldown--;
            } else if (this.field_70146_Z.nextInt(3600) == 0) { // after the cooldown, on average once every 3 minutes
                PlayerEntity nearest = this.field_70170_p.func_217362_a(this, 12.0D);
                // With no player within 12 blocks the cooldown stays at 0, so the 1-in-3600 roll
                // repeats every tick until someone comes close enough.
                if (nearest != null) {
                    nearest.func_145747_a(new StringTextComponent(
                            SmilyDialogue.randomQuestion()), Util.field_240973_b_);
                    // Reset only after a question was actually sent. Another 4800 ticks then pass
                    // before the roll resumes.
                    this.questionCooldown = QUESTION_COOLDOWN_TICKS;
                }
            }
        }
    }

    /** Right-click to collect it: gives (or drops) the collectible item and removes this entity. */
    @Override
    public ActionResultType func_230254_b_(PlayerEntity player, Hand hand) {
        // Only this side gives the item and removes the entity. SUCCESS is returned on both sides
        // so the click counts as handled.
        if (!this.field_70170_p.field_72995_K) {
            ItemStack item = new ItemStack(ModItems.SMILY_ITEM.get());
            // A stack of one either fits or is dropped at the player.
            if (!player.field_71071_by.func_70441_a(item)) {
                player.func_71019_a(item, false);
            }
            this.func_70106_y();
        }
        return ActionResultType.SUCCESS;
    }

    // --- immovability: no despawning, pushing, fall damage or sounds ---
    @Override public boolean func_213397_c(double distanceToClosestPlayer) { return false; } // despawn
    @Override public boolean func_70104_M() { return false; } // can be pushed
    @Override public boolean func_96092_aw() { return false; } // pushed by water
    @Override protected void func_82167_n(Entity entityIn) { } // collide with entity (don't push the entity)
    @Override public boolean func_225503_b_(float fallDistance, float damageMultiplier) { return false; } // fall damage
    @Override protected SoundEvent func_184639_G() { return null; }
    @Override protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) { return null; }
    @Override protected SoundEvent func_184615_bR() { return null; }

    // --- persistence: keep the question cooldown across relogs/restarts ---
    @Override
    public void func_213281_b(CompoundNBT compound) {
        super.func_213281_b(compound);
        compound.func_74768_a("QuestionCooldown", this.questionCooldown);
    }

    @Override
    public void func_70037_a(CompoundNBT compound) {
        super.func_70037_a(compound);
        // A missing "QuestionCooldown" key reads as 0, so such an entity is past its cooldown as
        // soon as it loads.
        this.questionCooldown = compound.func_74762_e("QuestionCooldown");
    }
}
