/* Stand-in for the loader's event posted on the game bus when a level's players slept through the night. */
package net.neoforged.neoforge.event.level;

import net.minecraft.server.level.ServerLevel;

public class SleepFinishedTimeEvent extends LevelEvent {
    public SleepFinishedTimeEvent(ServerLevel level) {
        super(level);
    }
}
