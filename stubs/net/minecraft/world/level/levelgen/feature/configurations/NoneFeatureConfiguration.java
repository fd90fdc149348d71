/* Stand-in for the game's empty feature configuration, of features that take no settings from data. */
package net.minecraft.world.level.levelgen.feature.configurations;

public final class NoneFeatureConfiguration {
    public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();

    private NoneFeatureConfiguration() {}
}
