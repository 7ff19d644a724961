// Stand-in for Minecraft 1.16.5 / Forge 36: only what the smily mod calls.
package net.minecraft.entity.ai.goal;

import java.util.Map;
import java.util.TreeMap;

/** Each tick runs the first goal, by priority, that should execute. */
public class GoalSelector {
    private final Map<Integer, Goal> goals = new TreeMap<>();

    public void func_75776_a(int priority, Goal goal) { goals.put(priority, goal); } // addGoal

    public void tick() {
        for (Goal goal : goals.values()) {
            if (goal.func_75250_a()) {
                goal.func_75246_d();
                return;
            }
        }
    }
}
