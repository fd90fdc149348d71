/*
 * Runs a mob's ranged attack: canUse takes the owner's target and sets artillery mode from its
 * distance, and tick counts down a fire delay and calls fire only in that mode. fire aims, fires
 * one rocket or eight explosive shells through shoot, and spawns a casing, while a reload counter
 * limits how often it shoots.
 */
package com.ralvetix.entity.mob.ai;

import com.selnera.entity.projectile.EntityBulletBaseMK4;
import com.selnera.items.weapon.sedna.BulletConfig;
import com.selnera.items.weapon.sedna.factory.XFactory12ga;
import com.selnera.items.weapon.sedna.factory.XFactoryRocket;
import com.selnera.particle.helper.CasingCreator;
import com.selnera.sound.ModSounds;
import com.ralvetix.entity.mob.MobWeaponsSpace;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.goal.Goal;

public class TankshellGoal extends Goal {

	private final PathfinderMob owner;
	private final int delay;
	private final int reloadDelay;
	private final int switchAttackDistance;

	private LivingEntity target;
	private int timer;
	private boolean artilleryMode = true;
	/**
	 * Counts down once per fire call, not once per tick, so a reload lasts about reloadDelay times
	 * delay ticks.
	 */
	private int reloadTimer;

	public TankshellGoal(PathfinderMob owner, int delay, int switchAttackDistance, int reloadDelay) {
		this.owner = owner;
		this.delay = delay;
		this.timer = delay;
		this.switchAttackDistance = switchAttackDistance;
		this.reloadDelay = reloadDelay;
		this.reloadTimer = reloadDelay;
	}

	@Override
	public boolean canUse() {
		LivingEntity entity = owner.getTarget();
		if (entity == null) {
			return false;
		}
		this.target = entity;
		double dist = entity.position().distanceTo(owner.position());
		// This is recomputed on every check, so a target that moves inside switchAttackDistance
		// stops the firing without ending the goal.
		artilleryMode = dist > switchAttackDistance;
		return dist > 2 && dist < 50;
	}

	@Override
	public boolean canContinueToUse() {
		// The goal keeps running while a path is still being followed, even with no target, and
		// target then keeps its last value.
		return canUse() || !owner.getNavigation().isDone();
	}

	@Override
	public boolean requiresUpdateEveryTick() {
		return true;
	}

	@Override
	public void tick() {
		if (--timer <= 0) {
			if(artilleryMode)
				fire();
			timer = delay;
		}
		owner.setYRot(owner.getYHeadRot());
	}

	private void fire() {
		if (reloadTimer <= 0) {
			double zOffset = Math.sin(Math.toRadians(owner.getYHeadRot())) * 1.5;
			double dx = target.getX() - owner.getX();
			// Aims from ten blocks above the owner toward the target's eyes, though shots start
			// three blocks up.
			double dy = target.getY() + target.getEyeHeight() - (owner.getY() + 10);
			double dz = target.getZ() - (owner.getZ() + zOffset);

			double distance = Math.sqrt(dx * dx + dy * dy + dz * dz);
			dx /= distance;
			dy /= distance;
			dz /= distance;

			spawnCasing();

			RandomSource random = owner.getRandom();

			if (distance > 30.0) {
				// Beyond 30 blocks a single rocket is fired, using entry 3 of rocket_qd below 30
				// health and entry 1 otherwise.
				shoot(XFactoryRocket.rocket_qd[owner.getHealth() < 30 ? 3 : 1], dx * 0.5, dy * 0.1, dz * 0.5);
			} else {
				for (int i = 0; i < 8; i++) {
					// Each horizontal axis gets its own factor between 0.2 and 0.7, which spreads
					// the eight shells.
					shoot(XFactory12ga.g12_explosive, dx * (0.2 + 0.5 * random.nextDouble()), dy * 0.1, dz * (0.2 + 0.5 * random.nextDouble()));
				}
			}

			owner.level().playSound(null, owner.getX(), owner.getY(), owner.getZ(), ModSounds.TURRET_JEREMY_FIRE.get(), owner.getSoundSource(), 25f, 1.0f);
			reloadTimer = reloadDelay;
		} else {
			reloadTimer--;
		}
		// This runs after a shot too, so with reloadDelay 20 the reload sound plays right after
		// firing.
		if (reloadTimer == 20) {
			owner.level().playSound(null, owner.getX(), owner.getY(), owner.getZ(), ModSounds.TURRET_JEREMY_RELOAD.get(), owner.getSoundSource(), 3f, 1.0f);
		}
	}

	private void shoot(BulletConfig config, double motionX, double motionY, double motionZ) {
		EntityBulletBaseMK4 bullet = new EntityBulletBaseMK4(owner, config, 4, 0.01F, 0, 0, 0);
		bullet.setPos(owner.getX(), owner.getY() + 3, owner.getZ());
		bullet.setDeltaMovement(motionX, motionY, motionZ);
		owner.level().addFreshEntity(bullet);
	}

	private void spawnCasing() {
		RandomSource random = owner.getRandom();
		CasingCreator.composeEffect(owner.level(), owner.getX(), owner.getY(), owner.getZ(), owner.getYHeadRot(), 0, -1, 0.6, 0, 0.1, (float)(random.nextGaussian() * 5), (float)(random.nextGaussian() * 10), MobWeaponsSpace.TANK_CASING.getName(), false, 0, 0, 0);
	}
}
