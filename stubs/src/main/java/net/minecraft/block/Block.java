// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
    private final BlockState defaultState;

    public Block(Material material) { this.defaultState = new BlockState(this, material); }

    public BlockState func_176223_P() { return defaultState; } // getDefaultState
}
