// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    final int maxStackSize;

    public Item(Properties properties) { this.maxStackSize = properties.maxStackSize; }

    @Override public Item func_199767_j() { return this; }

    /** getDisplayName: the English name made from the id, "melon_slice" reads "Melon Slice". */
    public ITextComponent func_200295_i(ItemStack stack) {
        StringBuilder name = new StringBuilder();
        for (String word : getRegistryName().func_110623_a().split("_"))
            name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return new StringTextComponent(name.toString());
    }

    /** onItemRightClick */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        // Always passes; Minecraft starts eating when the item is food and the player can eat.
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    /** onItemUse */
    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

    public boolean hasCustomEntity(ItemStack stack) { return false; }

    public Entity createEntity(World world, Entity location, ItemStack stack) { return null; }

    public static class Properties {
        int maxStackSize = 64;

        public Properties func_200916_a(ItemGroup group) { return this; } // group: a creative tab, which the host lacks

        public Properties func_200917_a(int max) {
            maxStackSize = max;
            return this;
        }
    }
}
