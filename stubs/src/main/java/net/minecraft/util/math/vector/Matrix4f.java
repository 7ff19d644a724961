// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util.math.vector;

public class Matrix4f {
    private final float[] m = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1}; // row-major

    /**
     * Starts as the identity here, while Minecraft's no-argument Matrix4f leaves every entry zero.
     */
    public Matrix4f() {}

    public Matrix4f(Quaternion q) {
        float x = q.x, y = q.y, z = q.z, w = q.w;
        set(new float[] {1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w), 0,
                2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w), 0,
                2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y), 0, 0, 0, 0, 1});
    }

    public static Matrix4f func_226599_b_(float x, float y, float z) { // makeTranslate
        Matrix4f t = new Matrix4f();
        t.m[3] = x;
        t.m[7] = y;
        t.m[11] = z;
        return t;
    }

    private void set(float[] v) { System.arraycopy(v, 0, m, 0, 16); }

    /** this = this * o */
    public void func_226595_a_(Matrix4f o) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++)
                for (int k = 0; k < 4; k++) r[i * 4 + j] += m[i * 4 + k] * o.m[k * 4 + j];
        set(r);
    }

    public Matrix4f func_226601_d_() { // copy
        Matrix4f c = new Matrix4f();
        c.set(m);
        return c;
    }

    /** The point (x, y, z) moved by this matrix. */
    public float[] transform(float x, float y, float z) {
        // Minecraft's Matrix4f has no such method; there, points are moved through Vector4f
        // instead.
        float[] r = new float[3];
        for (int i = 0; i < 3; i++) r[i] = m[i * 4] * x + m[i * 4 + 1] * y + m[i * 4 + 2] * z + m[i * 4 + 3];
        return r;
    }
}
