// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

/** A dropped stack; it stays where it lands (the host has no gravity) until a player picks it up. */
public class ItemEntity extends Entity {
    private final ItemStack item;
    private int pickupDelay;

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        super(EntityType.field_200765_E, world);
        func_70107_b(x, y, z);
        this.item = stack;
    }

    public ItemStack func_92059_d() { return item; } // getItem

    public void func_174869_p() { pickupDelay = 10; } // setDefaultPickupDelay

    public void func_174867_a(int ticks) { pickupDelay = ticks; } // setPickupDelay

    @Override public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0) pickupDelay--;
    }

    /** onCollideWithPlayer: picked up once the delay is over, as far as the inventory takes it. */
    public void func_70100_b_(PlayerEntity player) {
        if (pickupDelay == 0 && player.field_71071_by.func_70441_a(item) && item.func_190926_b()) func_70106_y();
    }

    @Override protected void func_70088_a() {}

    @Override public void func_70037_a(CompoundNBT nbt) {}

    @Override public void func_213281_b(CompoundNBT nbt) {}

    @Override public String toString() { return "item " + item; }
}
