// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Matrix3f;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Quaternion;

public class MatrixStack {
    private final Deque<Entry> stack = new ArrayDeque<>();

    public MatrixStack() { stack.add(new Entry(new Matrix4f())); }

    public void func_227860_a_() { stack.addLast(new Entry(func_227866_c_().matrix.func_226601_d_())); } // push

    public void func_227861_a_(double x, double y, double z) { // translate
        func_227866_c_().matrix.func_226595_a_(Matrix4f.func_226599_b_((float) x, (float) y, (float) z));
    }

    /**
     * Rotation changes only the position matrix here; Minecraft's stack also rotates the normal
     * matrix, which here stays a fresh Matrix3f.
     */
    public void func_227863_a_(Quaternion rotation) { func_227866_c_().matrix.func_226595_a_(new Matrix4f(rotation)); }

    public Entry func_227866_c_() { return stack.getLast(); } // getLast

    public void func_227865_b_() { stack.removeLast(); } // pop

    public static final class Entry {
        private final Matrix4f matrix;
        private final Matrix3f normal = new Matrix3f();

        Entry(Matrix4f matrix) { this.matrix = matrix; }

        public Matrix4f func_227870_a_() { return matrix; }

        public Matrix3f func_227872_b_() { return normal; }
    }
}
