/* Stand-in for the game's mob: a living entity with a target, a head rotation, a path follower and goals it runs on the server. */
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;
    private final PathNavigation navigation = new PathNavigation();

    protected final GoalSelector goalSelector = new GoalSelector();

    protected Mob(Level level) {
        super(level);
        registerGoals();
    }

    protected void registerGoals() {}

    @Override
    public void aiStep() {
        if (!level().isClientSide()) goalSelector.tick();
    }

    public LivingEntity getTarget() { return target; }

    public void setTarget(LivingEntity target) { this.target = target; }

    public float getYHeadRot() { return yHeadRot; }

    public PathNavigation getNavigation() { return navigation; }

    /** Mobs here are hostile. */
    public SoundSource getSoundSource() { return SoundSource.HOSTILE; }
}
