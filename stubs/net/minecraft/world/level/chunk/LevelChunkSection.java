/* Stand-in for the game's chunk section: only named as a parameter type here. */
package net.minecraft.world.level.chunk;

public class LevelChunkSection {}
