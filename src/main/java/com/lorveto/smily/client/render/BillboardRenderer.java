/*
 * Renders an entity as one textured square made of four vertices, and subclasses only have to
 * supply the texture. The render method lifts and turns the matrix stack, writes the square
 * through the private vertex helper, and then calls the base renderer. The texture hook feeds both
 * the render type and func_110775_a, so whatever a subclass returns for a frame is what gets
 * drawn.
 */
package com.lorveto.smily.client.render;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;

/**
 * Draws a flat, camera-facing quad on top of the entity.
 */
public abstract class BillboardRenderer<T extends Entity> extends EntityRenderer<T> {

    /**
     * Half the side length: the square spans -SIZE to +SIZE on both axes, so it is 0.6 units
     * across, and the same value is used as the upward lift, which puts its centre 0.3 above the
     * origin.
     */
    protected static final float SIZE = 0.3F;

    protected BillboardRenderer(EntityRendererManager mgr) {
        super(mgr);
        this.field_76989_e = 0.4F;
    }

    /**
     * Called again on every render and may return a different texture each time; RenderSadly and
     * RenderSmily use this to animate talking.
     */
    protected abstract ResourceLocation texture(T entity);

    @Override
    public ResourceLocation func_110775_a(T entity) {
        return texture(entity);
    }

    @Override
    public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrix,
                               IRenderTypeBuffer buffer, int packedLight) {
        matrix.func_227860_a_();
        // Lift the quad so it sits above the entity's origin (stands on the ground).
        matrix.func_227861_a_(0.0D, SIZE, 0.0D);
        // Face the camera.
        matrix.func_227863_a_(this.field_76990_c.func_229098_b_());
        matrix.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F));

        MatrixStack.Entry entry = matrix.func_227866_c_();
        Matrix4f pose = entry.func_227870_a_();
        Matrix3f normal = entry.func_227872_b_();
        // The render type is rebuilt from texture(entity) on each call rather than stored, so a
        // texture change shows on the next frame.
        IVertexBuilder vb = buffer.getBuffer(RenderType.func_228640_c_(texture(entity)));

        // Counter-clockwise so the face is front-facing.
        vertex(vb, pose, normal, packedLight, -SIZE, -SIZE, 0, 1);
        vertex(vb, pose,  normal, packedLight,  SIZE, -SIZE, 1, 1);
        vertex(vb, pose,  normal, packedLight,  SIZE,  SIZE, 1, 0);
        vertex(vb, pose,  normal, packedLight, -SIZE,  SIZE, 0, 0);

        matrix.func_227865_b_();
        super.func_225623_a_(entity, entityYaw, partialTicks, matrix, buffer, packedLight);
    }

    /**
     * Writes one corner at (x, y, 0) in the square's plane with colour and alpha all at 255, so
     * the texture is not tinted. Every corner gets the same (0, 0, 1) normal, so the square shades
     * as one flat face. UVs run 0 to 1 with v = 0 on the +SIZE edge, so the image's top row lands
     * on that edge.
     */
    private static void vertex(IVertexBuilder vb, Matrix4f pose, Matrix3f normal, int light,
                               float x, float y, float u, float v) {
        vb.func_227888_a_(pose, x, y, 0.0F)
                .func_225586_a_(255, 255, 255, 255)
                .func_225583_a_(u, v)
                .func_227891_b_(OverlayTexture.field_229196_a_)
                .func_227886_a_(light)
                .func_227887_a_(normal, 0.0F, 0.0F, 1.0F)
                .func_181675_d();
    }
}
