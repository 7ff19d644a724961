/*
 * Supplies attribute sets for the Smily and Sadly entity types when the mod bus fires
 * EntityAttributeCreationEvent, each built from its own entity class's createAttributes() result,
 * with one put per type.
 */
package com.lorveto.smily;

import com.lorveto.smily.entity.EntitySadly;
import com.lorveto.smily.entity.EntitySmily;
import com.lorveto.smily.entity.ModEntities;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "smily", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModSetup {

    @SubscribeEvent
    public static void onEntityAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.SMILY.get(), EntitySmily.createAttributes().func_233813_a_());
        event.put(ModEntities.SADLY.get(), EntitySadly.createAttributes().func_233813_a_());
    }
}
