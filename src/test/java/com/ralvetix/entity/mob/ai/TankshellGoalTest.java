/*
 * Checks how TankshellGoal fires at a target depending on its distance, by counting entities added
 * to the overworld while the goal ticks. It also checks that the tankbot mob runs the goal through
 * its own AI step.
 */
package com.ralvetix.entity.mob.ai;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.entity.MobEntitiesSpace;
import com.selnera.entity.projectile.EntityBulletBaseMK4;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.PathfinderMob;
import org.junit.jupiter.api.Test;

class TankshellGoalTest {
    private final ServerLevel level = TestMod.server().overworld();

    /**
     * Returns -1 when canUse rejects the target, otherwise the number of entities the ticks added.
     * Each call makes a fresh mob at x 9000 and a target further along x, so only the distance
     * changes between cases.
     */
    private long shotsAfter(double targetX, int ticks) {
        PathfinderMob tank = new PathfinderMob(level) {};
        tank.setPos(9000, 100, 0);
        ServerPlayer target = new ServerPlayer(level, "tank_target");
        target.setPos(9000 + targetX, 100, 0);
        tank.setTarget(target);
        TankshellGoal goal = new TankshellGoal(tank, 2, 10, 0);
        int before = level.getEntities().size();
        if (!goal.canUse()) return -1;
        for (int i = 0; i < ticks; i++) goal.tick();
        return level.getEntities().size() - before;
    }

    @Test
    void rocketFarShellsNearNoneInside() {
        // A target 40 blocks away gets one rocket in two ticks, 20 blocks gets eight shells, and 5
        // blocks gets nothing in four ticks. At 60 blocks the goal never starts.
        assertEquals(1, shotsAfter(40, 2));
        assertEquals(8, shotsAfter(20, 2));
        assertEquals(0, shotsAfter(5, 4));
        assertEquals(-1, shotsAfter(60, 2));
        // The projectiles fired above sit at y 103, three above the mob, and removeIf must find at
        // least one of them.
        assertTrue(level.getEntities().removeIf(e -> e instanceof EntityBulletBaseMK4 b && b.getY() == 103));
    }

    @Test
    void tankbotRunsTheGoalItself() {
        var tank = MobEntitiesSpace.TANKBOT.get().create(level);
        tank.setTarget(new ServerPlayer(level, "tankbot_target"));
        tank.getTarget().setPos(40, 0, 0);
        int before = level.getEntities().size();
        // Twenty AI steps with the target at x 40 must add exactly one entity.
        for (int i = 0; i < 20; i++) tank.aiStep();
        assertEquals(1, level.getEntities().size() - before, "a rocket a second");
        // The projectile is removed so other tests counting overworld entities start from the same
        // number.
        level.getEntities().removeIf(e -> e instanceof EntityBulletBaseMK4);
    }
}
