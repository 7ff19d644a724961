/*
 * Picks Sadly's texture, switching back and forth between a talking image and a still image while
 * the entity is talking.
 */
package com.lorveto.smily.client.render;

import com.lorveto.smily.entity.EntitySadly;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class RenderSadly extends BillboardRenderer<EntitySadly> {

    private static final ResourceLocation TEX =
            new ResourceLocation("smily", "textures/entity/smily_sadly.png");
    private static final ResourceLocation TEX_TALK =
            new ResourceLocation("smily", "textures/entity/smily_sadly_talk.png");

    public RenderSadly(EntityRendererManager mgr) {
        super(mgr);
    }

    @Override
    protected ResourceLocation texture(EntitySadly entity) {
        // Dividing by 4 and testing parity switches images every four counts of field_70173_aa:
        // values 0–3 and 8–11 show TEX_TALK, and 4–7 show TEX.
        if (entity.isTalking() && (entity.field_70173_aa / 4) % 2 == 0) return TEX_TALK;
        return TEX;
    }
}
