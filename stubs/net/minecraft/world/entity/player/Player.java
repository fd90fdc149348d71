/* Stand-in for the game's player: a name in a level. */
package net.minecraft.world.entity.player;

import net.minecraft.world.level.Level;

public abstract class Player {
    private final String name;
    private Level level;

    protected Player(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public Level level() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public String getScoreboardName() { return name; }
}
