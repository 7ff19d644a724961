/*
 * Registers the three entity types under the smily namespace through a deferred register, which
 * builds each type from its supplier only when registration runs. The two statue creatures share a
 * 0.6 by 0.6 hitbox, while the lifting box is smaller and classed MISC. Other code, such as the
 * box spawning its statue, reaches a type through its RegistryObject's get.
 */
package com.lorveto.smily.entity;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITIES =
            DeferredRegister.create(ForgeRegistries.ENTITIES, "smily");

    public static final RegistryObject<EntityType<EntitySmily>> SMILY = ENTITIES.register("smily", () ->
            EntityType.Builder.func_220322_a(EntitySmily::new, EntityClassification.CREATURE)
                    .func_220321_a(0.6F, 0.6F).func_206830_a("smily"));

    public static final RegistryObject<EntityType<EntitySadly>> SADLY = ENTITIES.register("smily_sadly", () ->
            EntityType.Builder.func_220322_a(EntitySadly::new, EntityClassification.CREATURE)
                    .func_220321_a(0.6F, 0.6F).func_206830_a("smily_sadly"));

    /**
     * The id string passed to the builder matches the registered name, as in the two entries
     * above.
     */
    public static final RegistryObject<EntityType<EntitySmilyBox>> BOX = ENTITIES.register("smily_box", () ->
            EntityType.Builder.func_220322_a(EntitySmilyBox::new, EntityClassification.MISC)
                    .func_220321_a(0.5F, 0.5F).func_206830_a("smily_box"));
}
