// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.IPacket;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;

public class SStopSoundPacket implements IPacket<Object> {
    private final ResourceLocation name;
    private final SoundCategory category;

    public SStopSoundPacket(ResourceLocation name, SoundCategory category) {
        this.name = name;
        this.category = category;
    }

    /**
     * Minecraft's packet has no toString of its own; this one names the sound and category.
     */
    @Override public String toString() {
        return "SStopSoundPacket " + name + " " + (category == null ? "all" : category.func_187948_a());
    }
}
