/*
 * A particle drawn as one camera-facing quad: its size, colour, light and position at a partial tick.
 */
package com.selnera.particle;

public interface IQuadParticle {
    float size(float pt);

    int argb(float pt);

    int light(float pt);

    double interpX(float pt);

    double interpY(float pt);

    double interpZ(float pt);
}
