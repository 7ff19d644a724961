// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
    public abstract boolean func_75250_a(); // shouldExecute

    public void func_75246_d() {} // tick
}
