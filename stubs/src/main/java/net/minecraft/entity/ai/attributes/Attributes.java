// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.ai.attributes;

public class Attributes {
    public static final Attribute field_233818_a_ = new Attribute("generic.max_health"); // MAX_HEALTH
    public static final Attribute field_233821_d_ = new Attribute("generic.movement_speed"); // MOVEMENT_SPEED
}
