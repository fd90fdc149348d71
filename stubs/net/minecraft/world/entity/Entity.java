/* Stand-in for the game's entity: a position in a level. */
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private Level level;
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround;
    protected boolean wasTouchingWater;
    private float xRot, yRot;
    /** The pitch at the last tick, for drawing between ticks. */
    public float xRotO;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }

    private int airSupply = 300;

    /** The breath left, the game's 300 when full. */
    public int getAirSupply() { return airSupply; }

    public void setAirSupply(int airSupply) { this.airSupply = airSupply; }

    public void setLevel(Level level) { this.level = level; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** The entity's velocity in blocks per tick. */
    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }

    public double distanceToSqr(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceToSqr(Entity other) { return distanceToSqr(other.x, other.y, other.z); }

    /** Eyes sit at 85% of the box height, as the game's default. */
    public float getEyeHeight() { return getBbHeight() * 0.85F; }

    public double getEyeY() { return y + getEyeHeight(); }

    public Vec3 position() { return new Vec3(x, y, z); }

    /** Height of the bounding box; every stand-in entity has the player's 1.8 blocks. */
    public float getBbHeight() { return 1.8F; }

    public boolean onGround() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    /** Whether the entity stands in a water block (or code set wasTouchingWater). */
    public boolean isInWater() {
        return wasTouchingWater || level().getBlockState(new BlockPos((int) Math.floor(getX()), (int) Math.floor(getY()), (int) Math.floor(getZ())))
                .is(Blocks.WATER);
    }

    public void setXRot(float xRot) { this.xRot = xRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getXRot() { return xRot; }

    public float getYRot() { return yRot; }

    /** Ticks the entity has lived; whatever ticks the entity counts them. */
    public int tickCount;

    /** One tick of the entity, run by its level: it counts its ticks and its fire burns down; kinds that move do so in their own tick. */
    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    private int remainingFireTicks;

    /** Sets the entity on fire for at least the given seconds. */
    public void igniteForSeconds(float seconds) { remainingFireTicks = Math.max(remainingFireTicks, (int) (seconds * 20)); }

    public boolean isOnFire() { return remainingFireTicks > 0; }
    private final RandomSource random = RandomSource.create();

    public RandomSource getRandom() { return random; }

    public int getBlockX() { return (int) Math.floor(x); }

    public int getBlockZ() { return (int) Math.floor(z); }

    /** The block the entity's feet are in. */
    public net.minecraft.core.BlockPos blockPosition() { return new net.minecraft.core.BlockPos(getBlockX(), (int) Math.floor(y), getBlockZ()); }

    private Entity vehicle;

    /** Mounts vehicle; false when the entity rides already. */
    public boolean startRiding(Entity vehicle) {
        if (this.vehicle != null || vehicle == this) return false;
        this.vehicle = vehicle;
        return true;
    }

    /** What the entity rides, or null. */
    public Entity getVehicle() { return vehicle; }

    public boolean isPassenger() { return getVehicle() != null; }

    /** Nothing in the stand-in turns an entity's gravity off. */
    public boolean isNoGravity() { return false; }

    /** The pull the entity falls with, in blocks per tick each tick. */
    public final double getGravity() { return getDefaultGravity(); }

    /** A plain entity does not fall; kinds that do say how fast. */
    protected double getDefaultGravity() { return 0.0; }

    /** The unit vector the entity looks along, from its pitch (xRot) and yaw (yRot) in degrees. */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        double horizontal = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * horizontal, -Math.sin(pitch), Math.cos(yaw) * horizontal);
    }

    /** Damages the entity; a plain entity takes no damage. */
    public boolean hurt(net.minecraft.world.damagesource.DamageSource source, float amount) { return false; }

    /** Why an entity leaves its level. */
    public enum RemovalReason { KILLED, DISCARDED }

    /** Takes the entity out of its level for a reason. */
    public void remove(RemovalReason reason) {
        if (level != null) level.getEntities().remove(this);
    }

    /** Takes the entity out of its level. */
    public void discard() { remove(RemovalReason.DISCARDED); }

    /** The pitch eased from a tick ago by the partial tick. */
    public float getViewXRot(float partialTick) { return xRotO + partialTick * (getXRot() - xRotO); }

    private java.util.UUID uuid = java.util.UUID.randomUUID();
    private boolean invisible;

    public java.util.UUID getUUID() { return uuid; }

    public void setUUID(java.util.UUID uuid) { this.uuid = uuid; }

    public boolean isInvisible() { return invisible; }

    public void setInvisible(boolean invisible) { this.invisible = invisible; }
}
