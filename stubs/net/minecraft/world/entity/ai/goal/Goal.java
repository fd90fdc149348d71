/* Stand-in for the game's AI goal: whether it may start and go on, and one step of it. */
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    public abstract boolean canUse();

    public boolean canContinueToUse() { return canUse(); }

    public boolean requiresUpdateEveryTick() { return false; }

    public void tick() {}
}
