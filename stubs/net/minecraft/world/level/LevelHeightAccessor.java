/* Stand-in for the game's height range of a level or chunk: its lowest y and how many levels it spans. */
package net.minecraft.world.level;

public interface LevelHeightAccessor {
    int getMinY();

    int getHeight();
}
