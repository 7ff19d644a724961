package com.lorveto.smily;

import com.lorveto.smily.config.SmilyConfig;
import com.lorveto.smily.entity.ModEntities;
import com.lorveto.smily.item.ModItems;
import com.lorveto.smily.sound.ModSounds;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * Registers the items, entities and sound on the mod bus, and the config that the chat handler
 * reads on the server.
 */
@Mod("smily")
public class SmilyMod {

    public SmilyMod() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        ModItems.ITEMS.register(bus);
        ModEntities.ENTITIES.register(bus);
        ModSounds.SOUNDS.register(bus);
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, SmilyConfig.SPEC);
    }
}
