// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected final EntityRendererManager field_76990_c; // renderManager
    protected float field_76989_e; // shadowSize

    protected EntityRenderer(EntityRendererManager manager) { this.field_76990_c = manager; }

    public abstract ResourceLocation func_110775_a(T entity); // getEntityTexture

    /** render: here only the name tag, which the host does not draw */
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack matrix, IRenderTypeBuffer buffer, int light) {}
}
