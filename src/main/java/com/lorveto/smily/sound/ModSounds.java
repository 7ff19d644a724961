/*
 * Registers the mod's single "music" sound event in a Forge deferred register under the "smily"
 * namespace.
 */
package com.lorveto.smily.sound;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.RegistryObject;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "smily");

    public static final ResourceLocation MUSIC_ID = new ResourceLocation("smily", "music");

    /**
     * The event is built from MUSIC_ID, so its own id matches the "smily:music" registry name.
     */
    public static final RegistryObject<SoundEvent> MUSIC =
            SOUNDS.register("music", () -> new SoundEvent(MUSIC_ID));
}
