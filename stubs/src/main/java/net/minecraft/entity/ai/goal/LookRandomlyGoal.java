// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.MobEntity;

/** Now and then turns the mob to a random direction. */
public class LookRandomlyGoal extends Goal {
    private final MobEntity mob;

    public LookRandomlyGoal(MobEntity mob) { this.mob = mob; }

    @Override public boolean func_75250_a() { return mob.func_70681_au().nextFloat() < 0.02F; }

    @Override public void func_75246_d() { mob.field_70177_z = mob.func_70681_au().nextFloat() * 360.0F; }
}
