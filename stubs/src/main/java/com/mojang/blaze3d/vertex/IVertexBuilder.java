// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;

public interface IVertexBuilder {
    IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z); // pos

    IVertexBuilder func_225586_a_(int r, int g, int b, int a); // color

    IVertexBuilder func_225583_a_(float u, float v); // tex

    IVertexBuilder func_227891_b_(int overlay);

    IVertexBuilder func_227886_a_(int lightmap);

    IVertexBuilder func_227887_a_(Matrix3f normal, float x, float y, float z);

    void func_181675_d(); // endVertex
}
