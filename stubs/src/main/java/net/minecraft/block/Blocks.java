// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
    public static final Block field_150350_a = register("air", Material.field_151579_a);
    public static final Block field_150486_ae = register("chest", Material.field_151575_d);
    public static final Block field_150365_q = register("coal_ore", Material.field_151576_e);
    public static final Block field_150366_p = register("iron_ore", Material.field_151576_e);
    public static final Block field_150352_o = register("gold_ore", Material.field_151576_e);
    public static final Block field_150369_x = register("lapis_ore", Material.field_151576_e);
    public static final Block field_150482_ag = register("diamond_ore", Material.field_151576_e);
    public static final Block field_150412_bA = register("emerald_ore", Material.field_151576_e);

    private static Block register(String id, Material material) {
        // Each block here carries only a material; Minecraft builds its blocks from properties
        // that also set hardness, sound and other behaviour.
        Block block = new Block(material).setRegistryName(new ResourceLocation("minecraft", id));
        ForgeRegistries.BLOCKS.register(block);
        return block;
    }
}
