// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockState {
    private final Block block;
    private final Material material;

    public BlockState(Block block, Material material) {
        this.block = block;
        this.material = material;
    }

    public Block func_177230_c() { return block; }

    public Material func_185904_a() { return material; }
}
