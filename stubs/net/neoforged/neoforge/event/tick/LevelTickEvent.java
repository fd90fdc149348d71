/* Stand-in for the loader's level tick events: Pre is posted on the game bus as a level begins its tick. */
package net.neoforged.neoforge.event.tick;

import net.minecraft.world.level.Level;
import net.neoforged.bus.api.Event;

public abstract class LevelTickEvent extends Event {
    private final Level level;

    protected LevelTickEvent(Level level) {
        this.level = level;
    }

    public Level getLevel() { return level; }

    public static class Pre extends LevelTickEvent {
        public Pre(Level level) { super(level); }
    }
}
