// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.ai.goal;

import java.util.Comparator;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/** Turns the mob toward the closest entity of a class within range. */
public class LookAtGoal extends Goal {
    private final MobEntity mob;
    private final Class<? extends LivingEntity> watched;
    private final float distance;
    private LivingEntity target;

    public LookAtGoal(MobEntity mob, Class<? extends LivingEntity> watched, float distance) {
        this.mob = mob;
        this.watched = watched;
        this.distance = distance;
    }

    /**
     * Unlike Minecraft's goal, this one starts without a random chance and sets body yaw directly
     * rather than turning the head through a look controller.
     */
    @Override public boolean func_75250_a() {
        target = mob.field_70170_p.func_217357_a(watched, mob.func_174813_aQ().func_186662_g(distance)).stream()
                .filter(e -> e != mob && mob.func_70068_e(e) <= distance * distance)
                .min(Comparator.comparingDouble(mob::func_70068_e)).orElse(null);
        return target != null;
    }

    @Override public void func_75246_d() {
        double dx = target.func_226277_ct_() - mob.func_226277_ct_();
        double dz = target.func_226281_cx_() - mob.func_226281_cx_();
        mob.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
    }
}
