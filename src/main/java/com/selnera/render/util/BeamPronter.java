/*
 * Draws a beam along a skeleton vector from the current pose: a wave shape (a spiral, or a random
 * jitter seeded by a start value) made of segments, in layers of a given thickness and alpha.
 */
package com.selnera.render.util;

import com.selnera.backport.client.core.SubmitNodeCollector;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.phys.Vec3;

public final class BeamPronter {

    private BeamPronter() {}

    public enum EnumWaveType {
        SPIRAL, RANDOM
    }

    public enum EnumBeamType {
        SOLID
    }

    /**
     * Least behaviour: the stand-in renderer draws nothing, so no beam geometry is handed on.
     * The colours are RGB; start is the wave's phase or seed and segments its segment count.
     */
    public static void prontBeam(PoseStack poseStack, SubmitNodeCollector collector, Vec3 skeleton, EnumWaveType wave, EnumBeamType beam,
            int outerColor, int innerColor, int start, int segments, float size, int layers, float thickness, float alpha) {
    }
}
