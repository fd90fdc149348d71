/*
 * Runs once per player tick and may spawn one flame at a random point beside the player. It picks
 * the point, then reads the atmosphere pressure of the current celestial body, then checks all
 * gates in eligible. On a server the flame goes out as a packet to nearby clients; on a client it
 * is spawned directly as a particle.
 */
package com.ralvetix.handler;

import com.selnera.handler.threading.TargetPoint;
import com.selnera.packet.PacketWire;
import com.selnera.packet.toclient.GasFlamePayload;
import com.selnera.particle.HbmParticles;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.trait.CBT_Atmosphere;

import java.util.Random;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * re-entry streaks beside fast-moving players between 300 and 1000 blocks of
 * height, where there is some atmosphere, and not while riding anything.
 */
public final class ReentryFlames {

    /**
     * One shared generator serves every player and both sides.
     */
    private static final Random RANDOM = new Random();

    private ReentryFlames() {}

    public static void playerTick(Player player) {
        double y = player.getY();
        if (y > 300D && y < 1000D) {
            // The offset is in [-1, 2) blocks on x only; y and z stay the player's own.
            double x = player.getX() - 1 + 3 * RANDOM.nextDouble();
            double z = player.getZ();

            Level world = player.level();
            CBT_Atmosphere atmosphere = CelestialBody.getTrait(world, CBT_Atmosphere.class);
            // A body without an atmosphere trait counts as pressure 0, which always fails the 0.05
            // minimum.
            double pressure = atmosphere == null ? 0 : atmosphere.getPressure();

            if (!eligible(y, pressure, player.isPassenger(), player.getDeltaMovement()))
                return;

            if (world instanceof ServerLevel serverLevel) {
                // Clients within 150 blocks of the flame receive it.
                PacketWire.sendToAllAround(
                        new GasFlamePayload(x, y, z, 0, 0, 0, 6.5F),
                        new TargetPoint(serverLevel, x, y, z, 150));
            } else {
                world.addParticle(HbmParticles.GAS_FLAME.get(), true, x, y, z, 0, 0, 0);
            }
        }
    }

    /**
     * the streak's gates: altitude band, minimum pressure, not riding, and a
     * speed above 1 on any axis.
     */
    private static boolean eligible(double y, double pressure, boolean riding, Vec3 motion) {
        return y > 300D && y < 1000D
                && pressure > 0.05D
                && !riding
                && (Math.abs(motion.x) > 1D || Math.abs(motion.y) > 1D || Math.abs(motion.z) > 1D);
    }
}
