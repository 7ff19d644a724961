package com.lorveto.smily.entity;

import com.lorveto.smily.dialogue.SmilyDialogue;
import com.lorveto.smily.item.ModItems;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * The box holding SmIlY. It rises for a short while without colliding with blocks, then vanishes:
 * SmIlY (EntitySmily) appears in its place, a README item is dropped and the nearest player is greeted.
 */
public class EntitySmilyBox extends Entity {

    /**
     * Saved to NBT, so a reloaded box goes on rising from the saved count.
     */
    private int liftTick = 0;

    private static final int LIFT_DURATION = 30; // ticks of rising before SmIlY appears (~1.5s)
    private static final double LIFT_SPEED = 0.11D; // upward speed per tick

    public EntitySmilyBox(EntityType<?> type, World world) {
        super(type, world);
        // Lets the lift pass through blocks, as the class comment describes.
        this.field_70145_X = true;
    }

    @Override
    protected void func_70088_a() {}

    @Override
    public void func_70071_h_() {
        if (this.field_70170_p.field_72995_K) {
            // Client simulation: mirror the upward lift so the entity tracker doesn't snap it.
            this.liftTick++;
            // Moves on ticks 1 to 30 and then stops, matching the server's 30 moves: 30 × 0.11 =
            // 3.3 blocks of rise.
            this.func_213293_j(0.0D, this.liftTick <= LIFT_DURATION ? LIFT_SPEED : 0.0D, 0.0D);
            this.func_213315_a(MoverType.SELF, this.func_213322_ci());
            return;
        }

        this.liftTick++;

        // Reached on tick 31. SmIlY appears at the box's final, highest position.
        if (this.liftTick > LIFT_DURATION) {
            // Spawn SmIlY in place of the box.
            EntitySmily smily = ModEntities.SMILY.get().func_200721_a(this.field_70170_p);
            if (smily != null) {
                smily.func_70012_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 0.0F, 0.0F);
                this.field_70170_p.func_217376_c(smily);
            }
            // Drop the README item for the player to pick up.
            ItemEntity readme = new ItemEntity(this.field_70170_p, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(),
                    new ItemStack(ModItems.README.get()));
            // x and z speeds fall in [-0.1, 0.1) with 0.2 upward, so the README pops out in a
            // small random direction.
            readme.func_213293_j((this.field_70146_Z.nextDouble() - 0.5D) * 0.2D, 0.2D,
                    (this.field_70146_Z.nextDouble() - 0.5D) * 0.2D);
            readme.func_174869_p();
            this.field_70170_p.func_217376_c(readme);
            // The greeting reaches players within 20 blocks, wider than SmIlY's 12-block question
            // radius.
            PlayerEntity nearest = this.field_70170_p.func_217362_a(this, 20.0D);
            if (nearest != null) {
                nearest.func_145747_a(new StringTextComponent(
                        SmilyDialogue.boxGreeting()), Util.field_240973_b_);
            }
            // Removal comes last, and the return skips the move below, so a removed box never
            // climbs further.
            this.func_70106_y();
            return;
        }

        this.func_213293_j(0.0D, LIFT_SPEED, 0.0D); // climbing
        this.func_213315_a(MoverType.SELF, this.func_213322_ci()); // apply motion
    }

    @Override
    protected void func_70037_a(CompoundNBT tag) {
        // The key must match the one written in func_213281_b. A missing key reads as 0 and
        // restarts the lift.
        this.liftTick = tag.func_74762_e("LiftTick");
    }

    @Override
    protected void func_213281_b(CompoundNBT tag) {
        tag.func_74768_a("LiftTick", this.liftTick);
    }

    @Override
    public boolean func_70067_L() {
        return false; // not collidable
    }

    @Override
    public boolean func_180431_b(DamageSource source) {
        return true; // immune to all damage
    }

    /** Required for the entity to be sent to clients when using a custom EntityType. */
    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
