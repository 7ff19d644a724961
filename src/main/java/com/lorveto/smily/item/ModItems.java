/*
 * Declares the mod's four items in a Forge deferred register under the "smily" namespace, each
 * built from the same property settings.
 */
package com.lorveto.smily.item;

import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModItems {

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "smily");

    /**
     * Returns a new properties object on each call, so no two items share one instance.
     */
    private static Item.Properties props() {
        return new Item.Properties().func_200916_a(ItemGroup.field_78026_f).func_200917_a(1);
    }

    /**
     * The supplier runs only when the register fires, not when this class loads.
     */
    public static final RegistryObject<Item> SMILY_ITEM = ITEMS.register("smily_item", () -> new ItemSmily(props()));

    public static final RegistryObject<Item> SMILY_BOX = ITEMS.register("smily_box", () -> new ItemSmilyBox(props()));

    public static final RegistryObject<Item> README = ITEMS.register("readme", () -> new ItemReadme(props()));

    public static final RegistryObject<Item> SADLY_ITEM = ITEMS.register("sadly_item", () -> new ItemSadly(props()));
}
