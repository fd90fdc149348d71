/* Stand-in for the game's client particle: position, velocity, age and lifetime, moved each tick. */
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;

public abstract class Particle {
    protected final ClientLevel level;
    protected double x, y, z, xo, yo, zo, xd, yd, zd;
    protected int age;
    protected int lifetime;
    protected float gravity;
    protected boolean hasPhysics = true;
    private boolean removed;
    protected final net.minecraft.util.RandomSource random = net.minecraft.util.RandomSource.create();
    /** Whether the particle rests on a block; the stand-in's move has no collision, so it stays false. */
    protected boolean onGround;

    protected Particle(ClientLevel level, double x, double y, double z) {
        this.level = level;
        this.x = this.xo = x;
        this.y = this.yo = y;
        this.z = this.zo = z;
    }

    /** Ages the particle, removing it past its lifetime; else falls by gravity, moves and slows. */
    public void tick() {
        xo = x;
        yo = y;
        zo = z;
        if (age++ >= lifetime) {
            removed = true;
            return;
        }
        yd -= 0.04 * gravity;
        x += xd;
        y += yd;
        z += zd;
        xd *= 0.98;
        yd *= 0.98;
        zd *= 0.98;
    }

    public boolean isAlive() {
        return !removed;
    }

    /** The packed light (sky << 20 | block << 4) at the particle's block, as the level reports it. */
    protected int getLightCoords(float partialTick) {
        net.minecraft.core.BlockPos pos = new net.minecraft.core.BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
        return level.getBrightness(net.minecraft.world.level.LightLayer.SKY, pos) << 20 | level.getBrightness(net.minecraft.world.level.LightLayer.BLOCK, pos) << 4;
    }
}
