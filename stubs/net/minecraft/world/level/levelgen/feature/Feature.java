/* Stand-in for the game's feature: a kind of thing placed while a chunk is decorated, registered by id. */
package net.minecraft.world.level.levelgen.feature;

public abstract class Feature<FC> {
    protected Feature() {}

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
