/* Stand-in for the game's client options: only the particle setting, ALL by default. */
package net.minecraft.client;

public class Options {
    private final OptionInstance<ParticleStatus> particles = new OptionInstance<>(ParticleStatus.ALL);

    public OptionInstance<ParticleStatus> particles() { return particles; }
}
