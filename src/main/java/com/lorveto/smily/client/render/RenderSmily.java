/*
 * Chooses Smily's texture from two colour schemes, each with a talking variant that alternates
 * with the still image while the entity talks.
 */
package com.lorveto.smily.client.render;

import com.lorveto.smily.config.SmilyConfig;
import com.lorveto.smily.entity.EntitySmily;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class RenderSmily extends BillboardRenderer<EntitySmily> {

    private static final ResourceLocation TEX_DARK =
            new ResourceLocation("smily", "textures/entity/smily.png");
    private static final ResourceLocation TEX_CLASSIC =
            new ResourceLocation("smily", "textures/entity/smily_classic.png");
    private static final ResourceLocation TEX_DARK_TALK =
            new ResourceLocation("smily", "textures/entity/smily_talk.png");
    private static final ResourceLocation TEX_CLASSIC_TALK =
            new ResourceLocation("smily", "textures/entity/smily_classic_talk.png");

    public RenderSmily(EntityRendererManager mgr) {
        super(mgr);
    }

    @Override
    protected ResourceLocation texture(EntitySmily entity) {
        // Read on every call instead of cached, so the texture follows whatever the config value
        // is at draw time.
        boolean classic = SmilyConfig.classicColors();
        // Same four-count alternation as Sadly: a count of 6 gives 6 / 4 = 1, which is odd, so the
        // still texture of the chosen scheme is shown.
        if (entity.isTalking() && (entity.field_70173_aa / 4) % 2 == 0) {
            return classic ? TEX_CLASSIC_TALK : TEX_DARK_TALK;
        }
        return classic ? TEX_CLASSIC : TEX_DARK;
    }
}
