/* Stand-in for the game's particle engine: the client's particle owner; here a plain object. */
package net.minecraft.client.particle;

public class ParticleEngine {
}
