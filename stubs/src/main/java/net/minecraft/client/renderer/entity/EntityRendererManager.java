// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.client.renderer.entity;

import net.minecraft.util.math.vector.Quaternion;

public class EntityRendererManager {
    private final Quaternion cameraOrientation;

    public EntityRendererManager(Quaternion cameraOrientation) { this.cameraOrientation = cameraOrientation; }

    public Quaternion func_229098_b_() { return cameraOrientation; } // getCameraOrientation
}
