// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public abstract class PlayerEntity extends LivingEntity {
    static {
        // Registers only max health; Minecraft's player also has movement speed, attack damage and
        // more, so asking this stub for those throws.
        ATTRIBUTES.put(EntityType.field_200729_aH,
                new AttributeModifierMap.MutableAttribute().func_233815_a_(Attributes.field_233818_a_, 20.0D).func_233813_a_());
    }

    public final PlayerInventory field_71071_by = new PlayerInventory(); // inventory
    public final Container field_71069_bz = new Container(); // container
    private final String name;

    public PlayerEntity(World world, String name) {
        super(EntityType.field_200729_aH, world);
        this.name = name;
    }

    @Override public ITextComponent func_200200_C_() { return new StringTextComponent(name); }

    public ItemStack func_184614_ca() { return field_71071_by.field_70462_a.get(field_71071_by.field_70461_c); } // getHeldItemMainhand

    public ItemStack func_184592_cb() { return field_71071_by.field_184439_c.get(0); } // getHeldItemOffhand

    public ItemStack func_184586_b(Hand hand) { return hand == Hand.MAIN_HAND ? func_184614_ca() : func_184592_cb(); } // getHeldItem

    /** dropItem: thrown from eye height, ahead of the player. */
    public ItemEntity func_71019_a(ItemStack stack, boolean traceItem) {
        // traceItem is ignored here; Minecraft records the player as thrower when it is true.
        if (stack.func_190926_b()) return null;
        // Uses a fixed 1.32 above the feet; Minecraft starts at the current eye height less 0.3,
        // which is lower while sneaking.
        ItemEntity drop = new ItemEntity(field_70170_p, func_226277_ct_(), func_226278_cu_() + 1.32, func_226281_cx_(), stack);
        drop.func_174867_a(40);
        double yaw = Math.toRadians(field_70177_z);
        // Ignores pitch and adds no random spread, unlike Minecraft.
        drop.func_213293_j(-Math.sin(yaw) * 0.3, 0.1, Math.cos(yaw) * 0.3);
        field_70170_p.func_217376_c(drop);
        return drop;
    }
}
