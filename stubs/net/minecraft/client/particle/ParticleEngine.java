/* Stand-in for the game's particle engine: the providers by particle type, and the particles asked for in its level. */
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    /** One asked-for particle: its options, position and velocity. */
    public record Spawn(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {}

    public final List<Spawn> spawned = new ArrayList<>();
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    private ClientLevel level;

    public <T extends ParticleOptions> void register(ParticleType<T> type, ParticleProvider<T> provider) { providers.put(type, provider); }

    public void setLevel(ClientLevel level) { this.level = level; }

    /** Records the request and makes the particle with its type's provider; null without a level or provider. */
    @SuppressWarnings("unchecked")
    public Particle createParticle(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        spawned.add(new Spawn(options, x, y, z, xd, yd, zd));
        ParticleProvider<ParticleOptions> provider = (ParticleProvider<ParticleOptions>) providers.get(options.getType());
        return provider == null || level == null ? null : provider.createParticle(options, level, x, y, z, xd, yd, zd);
    }
}
