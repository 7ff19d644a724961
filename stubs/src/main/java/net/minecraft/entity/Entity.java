// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity;

import java.util.Random;
import java.util.UUID;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class Entity {
    private final EntityType<?> type;
    public World field_70170_p; // world
    protected final Random field_70146_Z = new Random(); // rand
    public int field_70173_aa; // ticksExisted
    protected final EntityDataManager field_70180_af = new EntityDataManager(); // dataManager
    public boolean field_70145_X; // noClip
    public float field_70177_z; // rotationYaw
    public boolean field_70128_L; // removed
    private double x, y, z;
    private Vector3d motion = Vector3d.field_186680_a;
    private CompoundNBT persistentData;

    public Entity(EntityType<?> type, World world) {
        this.type = type;
        this.field_70170_p = world;
        this.func_70088_a();
    }

    public EntityType<?> func_200600_R() { return type; } // getType

    protected abstract void func_70088_a(); // registerData

    protected abstract void func_70037_a(CompoundNBT nbt); // readAdditional

    protected abstract void func_213281_b(CompoundNBT nbt); // writeAdditional

    /** writeWithoutTypeId */
    public CompoundNBT func_189511_e(CompoundNBT nbt) {
        // Only the subclass data is written here; Minecraft also writes position, motion,
        // rotation, UUID and other base fields first.
        func_213281_b(nbt);
        return nbt;
    }

    /** read */
    public void func_70020_e(CompoundNBT nbt) { func_70037_a(nbt); }

    /** tick */
    public void func_70071_h_() { field_70173_aa++; }

    /** processInitialInteract: a right-click on the entity */
    public ActionResultType func_184230_a(PlayerEntity player, Hand hand) { return ActionResultType.PASS; }

    /** attackEntityFrom */
    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public boolean func_70067_L() { return false; } // canBeCollidedWith

    /**
     * Always false here; Minecraft returns true for an entity marked invulnerable, except against
     * out-of-world damage and creative players.
     */
    public boolean func_180431_b(DamageSource source) { return false; } // isInvulnerableTo

    public boolean func_70104_M() { return false; } // canBePushed

    public boolean func_96092_aw() { return true; } // isPushedByWater

    /**
     * Always false here; Minecraft asks the entity type whether it is immune to fire.
     */
    public boolean func_230279_az_() { return false; } // isImmuneToFire

    public void func_70015_d(int seconds) {} // setFire: nothing burns in the host

    /** createSpawnPacket: the host has no network between server and client. */
    public IPacket<?> func_213297_N() { return null; }

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); } // getPosition

    public void func_70107_b(double x, double y, double z) { // setPosition
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Pitch is ignored here; Minecraft stores it with the yaw.
     */
    public void func_70012_b(double x, double y, double z, float yaw, float pitch) { // setLocationAndAngles
        func_70107_b(x, y, z);
        field_70177_z = yaw;
    }

    public double func_70092_e(double x, double y, double z) { // getDistanceSq
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public double func_70068_e(Entity e) { return func_70092_e(e.x, e.y, e.z); }

    public void func_213293_j(double x, double y, double z) { motion = new Vector3d(x, y, z); } // setMotion

    public void func_213317_d(Vector3d motion) { this.motion = motion; }

    public Vector3d func_213322_ci() { return motion; } // getMotion

    /** move: the host has no collisions, so the entity goes the whole way */
    public void func_213315_a(MoverType type, Vector3d by) {
        func_70107_b(x + by.field_72450_a, y + by.field_72448_b, z + by.field_72449_c);
    }

    public void func_70106_y() { field_70128_L = true; } // remove

    public boolean func_70089_S() { return !field_70128_L; } // isAlive

    public AxisAlignedBB func_174813_aQ() { // getBoundingBox
        double w = type.width / 2;
        return new AxisAlignedBB(x - w, y, z - w, x + w, y + type.height, z + w);
    }

    /**
     * Gives the type id here; Minecraft gives the custom name when one is set, otherwise the
     * type's translated name.
     */
    public ITextComponent func_200200_C_() { return new StringTextComponent(type.toString()); } // getName

    public void func_145747_a(ITextComponent message, UUID sender) {} // sendMessage: only players read chat

    public CompoundNBT getPersistentData() {
        if (persistentData == null) persistentData = new CompoundNBT();
        return persistentData;
    }
}
