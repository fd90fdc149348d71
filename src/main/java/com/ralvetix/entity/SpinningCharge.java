/*
 * A primed charge that tumbles as it flies: its yaw and pitch spin, eased between ticks by the
 * partial tick (MixinEntityTntNtm gives this to the core's charges).
 */
package com.ralvetix.entity;

public interface SpinningCharge {

    float ralvetix$spinYaw(float partialTicks);

    float ralvetix$spinPitch(float partialTicks);
}
