/*
 * The key of a particle render group in the newer game's shape: a name and a short code.
 */
package com.selnera.backport.client.particle;

public record ParticleRenderType(String name, String code) {
}
