// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material(false); // AIR
    public static final Material field_151576_e = new Material(true); // ROCK
    public static final Material field_151575_d = new Material(true); // WOOD

    private final boolean blocksMovement;

    public Material(boolean blocksMovement) { this.blocksMovement = blocksMovement; }

    public boolean func_76230_c() { return blocksMovement; }
}
