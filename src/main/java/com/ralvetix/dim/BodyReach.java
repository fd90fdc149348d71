/*
 * What reaches a body from outside: meteors, and deliveries from the catalogue shop.
 */
package com.ralvetix.dim;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

import org.jspecify.annotations.Nullable;

public final class BodyReach {

    private BodyReach() {}

    /** Least behaviour: meteors keep to the home world, where the core lets them fall. */
    public static boolean meteorsStrike(ResourceKey<Level> dimension) {
        return dimension.equals(Level.OVERWORLD);
    }

    /** Why a delivery cannot come, null when it can. Least behaviour: nothing says a body refuses, so none does. */
    public static @Nullable Component bobmazonRefusal(ResourceKey<Level> dimension) {
        return null;
    }
}
