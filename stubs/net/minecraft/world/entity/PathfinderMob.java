/* Stand-in for the game's path-finding mob. */
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class PathfinderMob extends Mob {
    protected PathfinderMob(Level level) {
        super(level);
    }
}
