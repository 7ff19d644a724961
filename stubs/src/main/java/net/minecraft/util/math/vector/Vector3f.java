// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util.math.vector;

public class Vector3f {
    public static final Vector3f field_229181_d_ = new Vector3f(0, 1, 0); // YP
    final float x, y, z;

    public Vector3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** rotationDegrees */
    public Quaternion func_229187_a_(float degrees) {
        double half = Math.toRadians(degrees) / 2;
        float s = (float) Math.sin(half);
        return new Quaternion(x * s, y * s, z * s, (float) Math.cos(half));
    }
}
