// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util.math.vector;

public class Quaternion {
    public static final Quaternion field_227060_a_ = new Quaternion(0, 0, 0, 1); // ONE
    final float x, y, z, w;

    public Quaternion(float x, float y, float z, float w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }
}
