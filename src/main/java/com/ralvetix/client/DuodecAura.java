/*
 * Spawns particles around one player, chosen by UUID, on each client tick that SpaceClient routes
 * here through PlayerAuras.CLIENT_START. playerTick picks one random point, and emit rolls
 * separately for each of the two particles whether to create it. On most ticks nothing appears.
 */
package com.ralvetix.client;

import com.ralvetix.particle.SpaceParticles;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.ParticleStatus;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;

/**
 * Particle aura shown around one specific player.
 */
public final class DuodecAura {

    /**
     * The UUID of the player the aura belongs to.
     */
	private static final UUID DUODEC = UUID.fromString("85d54b8c-1862-4c86-b351-5ef1b998aa32");

	private DuodecAura() {}

    /**
     * Client player tick hook: spawns both aura particles at a random point
     * within three blocks around the player, unless invisible or sneaking.
     */
	public static void playerTick(Player player) {
		if(!player.getUUID().equals(DUODEC)) return;
		if(player.isInvisible() || player.isShiftKeyDown()) return;

		RandomSource rand = player.getRandom();

		// The point lies at distance orbit from one block above the player's feet. theta stays
		// below pi, so its sine is never negative, which makes y zero or negative: particles never
		// rise above that height. Example: orbit 2, theta pi/2, phi 0 gives x 0, y -2, z 0.
		double orbit = rand.nextDouble() * 3.0D;
		float theta = (float) (rand.nextDouble() * Math.PI);
		float phi = (float) (rand.nextDouble() * Math.PI * 2.0D);

		double x = orbit * cosine(theta);
		double y = -orbit * sine(theta);
		double z = -x * sine(phi);
		x = x * cosine(phi);

		Minecraft mc = Minecraft.getInstance();
		emit(mc, SpaceParticles.DUOEWE.get(), player.getX() + x, player.getY() + 1.0D + y, player.getZ() + z, rand);
		emit(mc, SpaceParticles.DUODEC.get(), player.getX() + x, player.getY() + 1.0D + y, player.getZ() + z, rand);
	}

    /**
     * Spawns the particle one time in twelve, honouring the particle setting:
     * always on "all", half the time on "decreased", never on "minimal".
     */
	private static void emit(Minecraft mc, SimpleParticleType particle, double x, double y, double z, RandomSource rand) {
		// With both random draws, each particle appears with chance 1 in 12 on "all" and 1 in 24
		// on "decreased".
		if(rand.nextInt(12) != 0) return;
		ParticleStatus mode = mc.options.particles().get();

		if(mode == ParticleStatus.ALL || (mode == ParticleStatus.DECREASED && rand.nextBoolean())) {
			mc.particleEngine.createParticle(particle, x, y, z, 0, 0, 0);
		}
	}

	/**
     * Sine quantised to a 65536-step table, the same way {@code Mth.sin} does.
     */
	private static float sine(float ph) {
		// The & 65535 wraps the index, so negative or large angles still land inside the table.
		// For example, an index of -1 becomes 65535.
		int index = (int) (ph * 10430.378F) & 65535;
		return (float) Math.sin((index * Math.PI * 2.0D) / 65536.0D);
	}

    /**
     * See {@link #sine}: cosine is the sine shifted by a quarter turn.
     */
	private static float cosine(float ph) {
		// For ph 0 the index is 16384, a quarter of 65536, so the result is sin(pi/2) = 1.
		int index = (int) (ph * 10430.378F + 16384.0F) & 65535;
		return (float) Math.sin((index * Math.PI * 2.0D) / 65536.0D);
	}

}
