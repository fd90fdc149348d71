/*
 * The layers that own the air of whole levels. A Provider claims the levels whose air it
 * describes; providers are registered while the mod loads.
 */
package com.selnera.api.environment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.world.level.Level;

public final class AtmosphereLayers {

    private static final List<Provider> PROVIDERS = new CopyOnWriteArrayList<>();

    private AtmosphereLayers() {}

    /** A layer of air: it says which levels are its own. */
    public interface Provider {
        boolean claims(Level level);
    }

    public static void register(Provider provider) {
        PROVIDERS.add(provider);
    }
}
