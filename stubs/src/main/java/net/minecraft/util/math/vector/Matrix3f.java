// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.util.math.vector;

/** The normal matrix; the host reports positions only, so it carries nothing. */
public class Matrix3f {
}
