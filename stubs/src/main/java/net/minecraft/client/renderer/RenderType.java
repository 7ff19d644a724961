// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    public final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    /** getEntityCutoutNoCull: the texture must be in assets/ on the classpath. */
    public static RenderType func_228640_c_(ResourceLocation texture) {
        if (RenderType.class.getResource("/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()) == null)
            throw new IllegalStateException("Missing texture " + texture);
        return new RenderType(texture);
    }
}
