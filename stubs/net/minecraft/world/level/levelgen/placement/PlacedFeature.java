/* Stand-in for the game's placed feature: a data entry, named by its key, saying where a feature is placed; the stand-in keeps none. */
package net.minecraft.world.level.levelgen.placement;

public final class PlacedFeature {
    private PlacedFeature() {}
}
