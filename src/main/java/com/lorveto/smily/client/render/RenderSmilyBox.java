/*
 * Draws the box entity with one fixed texture; there is no talking animation, so texture ignores
 * the entity's state.
 */
package com.lorveto.smily.client.render;

import com.lorveto.smily.entity.EntitySmilyBox;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class RenderSmilyBox extends BillboardRenderer<EntitySmilyBox> {

    private static final ResourceLocation TEX =
            new ResourceLocation("smily", "textures/entity/smily_box.png");

    public RenderSmilyBox(EntityRendererManager mgr) {
        super(mgr);
    }

    @Override
    protected ResourceLocation texture(EntitySmilyBox entity) {
        return TEX;
    }
}
