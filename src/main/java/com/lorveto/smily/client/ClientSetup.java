/*
 * Runs on the client during FMLClientSetupEvent, binding a renderer factory to each of the three
 * mod entity types and registering a config GUI factory that opens SmilyConfigScreen with the
 * current screen as its parent.
 */
package com.lorveto.smily.client;

import com.lorveto.smily.client.gui.SmilyConfigScreen;
import com.lorveto.smily.client.render.RenderSadly;
import com.lorveto.smily.client.render.RenderSmily;
import com.lorveto.smily.client.render.RenderSmilyBox;
import com.lorveto.smily.entity.ModEntities;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Dist.CLIENT keeps this subscriber off dedicated servers, where nothing is rendered.
 */
@Mod.EventBusSubscriber(modid = "smily", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientSetup {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // The constructor references are factories; Forge calls them later with the render manager
        // instead of renderers being built here.
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SMILY.get(), RenderSmily::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.SADLY.get(), RenderSadly::new);
        RenderingRegistry.registerEntityRenderingHandler(ModEntities.BOX.get(), RenderSmilyBox::new);

        // Settings screen for the mod's config options
        ModLoadingContext.get().registerExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY,
                () -> (mc, screen) -> new SmilyConfigScreen(screen));
    }
}
