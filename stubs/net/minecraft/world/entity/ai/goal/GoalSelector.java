/* Stand-in for the game's goal selector: a mob's goals in order of priority, run each AI step. */
package net.minecraft.world.entity.ai.goal;

import java.util.HashSet;
import java.util.Set;
import java.util.TreeMap;

public class GoalSelector {
    private final TreeMap<Integer, Set<Goal>> goals = new TreeMap<>();
    private final Set<Goal> running = new HashSet<>();

    public void addGoal(int priority, Goal goal) { goals.computeIfAbsent(priority, p -> new HashSet<>()).add(goal); }

    /** A running goal goes on while it may continue, a waiting one starts when it may be used; each running goal ticks. */
    public void tick() {
        goals.values().forEach(set -> set.forEach(goal -> {
            if (running.contains(goal) ? goal.canContinueToUse() : goal.canUse()) {
                running.add(goal);
                goal.tick();
            } else running.remove(goal);
        }));
    }
}
