// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item field_190931_a = register("air", 64);
    public static final Item field_151164_bB = register("written_book", 16);
    public static final Item field_151034_e = register("apple", 64);
    public static final Item field_151127_ba = register("melon_slice", 64);
    public static final Item field_151172_bF = register("carrot", 64);
    public static final Item field_151174_bG = register("potato", 64);
    public static final Item field_151168_bH = register("baked_potato", 64);
    public static final Item field_185164_cV = register("beetroot", 64);
    public static final Item field_151025_P = register("bread", 64);
    public static final Item field_151158_bO = register("pumpkin_pie", 64);
    public static final Item field_151106_aX = register("cookie", 64);
    public static final Item field_222070_lD = register("cake", 1);
    public static final Item field_151009_A = register("mushroom_stew", 1);

    static {
        // These are registered as plain items without fields, whereas Minecraft has a field for
        // each and makes the ores block items.
        for (String id : new String[] {"beef", "porkchop", "coal_ore", "iron_ore", "gold_ore", "lapis_ore", "diamond_ore", "emerald_ore"})
            register(id, 64);
    }

    private static Item register(String id, int maxStackSize) {
        Item item = new Item(new Item.Properties().func_200917_a(maxStackSize)).setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
