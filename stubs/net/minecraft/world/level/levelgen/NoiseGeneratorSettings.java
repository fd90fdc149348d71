/* Stand-in for the game's noise generator settings: a data-pack entry that noise-based chunk generators are built from; the stand-in holds no noise. */
package net.minecraft.world.level.levelgen;

public final class NoiseGeneratorSettings {
}
