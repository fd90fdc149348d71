/* Stand-in for the game's particle options: what one particle is made with, and its type. */
package net.minecraft.core.particles;

public interface ParticleOptions {
    ParticleType<?> getType();
}
