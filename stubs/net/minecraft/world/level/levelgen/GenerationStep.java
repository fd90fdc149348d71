/* Stand-in for the game's generation steps: the decoration stages a feature runs in. */
package net.minecraft.world.level.levelgen;

public final class GenerationStep {
    private GenerationStep() {}

    public enum Decoration {
        UNDERGROUND_ORES,
        VEGETAL_DECORATION
    }
}
