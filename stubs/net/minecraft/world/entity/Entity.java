/* Stand-in for the game's entity: a position in a level. */
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Entity {
    private Level level;
    private double x, y, z;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
