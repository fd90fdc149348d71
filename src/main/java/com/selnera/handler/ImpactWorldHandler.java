/*
 * The client's view of an asteroid impact's aftermath: the dust darkening the sky and the fires
 * burning, each from 0 (none) to 1.
 */
package com.selnera.handler;

import net.minecraft.world.level.Level;

public final class ImpactWorldHandler {

    private ImpactWorldHandler() {}

    /** Least behaviour: the impact state is not synced to clients yet, so a client sees no dust. */
    public static float getDustForClient(Level level) {
        return 0.0F;
    }

    /** Least behaviour: the impact state is not synced to clients yet, so a client sees no fire. */
    public static float getFireForClient(Level level) {
        return 0.0F;
    }
}
