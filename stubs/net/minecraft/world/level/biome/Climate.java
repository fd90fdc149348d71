/* Stand-in for the game's climate: the sampler a biome source is asked with; the stand-in's carries nothing. */
package net.minecraft.world.level.biome;

public final class Climate {
    private Climate() {}

    public record Sampler() {}
}
