/*
 * Boots the game and checks everything the mod sets up: four items, three entity types and the
 * music sound in the Forge registries, five options in the common config file, renderers for the
 * three entity types, a config screen factory and the smilyhelp command. One test covers it all
 * because each check reads state the boot leaves behind.
 */
package com.lorveto.smily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;

import com.lorveto.smily.entity.ModEntities;

import org.junit.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ExtensionPoint;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import standin.Game;

public class SmilyModTest {

    @Test
    public void theModLoads() throws Exception {
        Game game = TestGame.boot();
        for (String id : Arrays.asList("smily_item", "smily_box", "readme", "sadly_item"))
            assertNotNull(id, ForgeRegistries.ITEMS.getValue(new ResourceLocation("smily", id)));
        for (String id : Arrays.asList("smily", "smily_sadly", "smily_box"))
            assertNotNull(id, ForgeRegistries.ENTITIES.getValue(new ResourceLocation("smily", id)));
        assertNotNull(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("smily", "music")));

        // Each option must appear as "name = " in the written TOML text, so renaming a config key
        // makes this fail.
        String toml = new String(Files.readAllBytes(TestGame.configFile()), "UTF-8");
        for (String option : Arrays.asList("classicColors", "voiceEnabled", "aiEnabled", "groqApiKey", "groqModel"))
            assertTrue(option, toml.contains(option + " = "));

        // A Smily created straight from its entity type must report exactly 10 from
        // func_110143_aJ; the tolerance is zero.
        LivingEntity smily = ModEntities.SMILY.get().func_200721_a(game.world);
        assertEquals(10.0F, smily.func_110143_aJ(), 0.0F);
        assertTrue(RenderingRegistry.FACTORIES.keySet().containsAll(
                Arrays.asList(ModEntities.SMILY.get(), ModEntities.SADLY.get(), ModEntities.BOX.get())));
        assertNotNull(ModLoadingContext.get().getExtensionPoint(ExtensionPoint.CONFIGGUIFACTORY));
        // The smilyhelp command must be present on the booted server without any player action.
        assertTrue(game.server.func_195571_aL().func_197054_a().has("smilyhelp"));
    }
}
