/*
 * The bedrock ores of the solar system's bodies: each body has its own set, named after it
 * (ralvetix:<body>), which its bedrock deposits are drawn from.
 */
package com.ralvetix.items.special;

import com.selnera.items.special.BedrockOreSet;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SolarSystem;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;

public final class CelestialBedrockOre {

    private static final Map<SolarSystem.Body, BedrockOreSet> SETS = new EnumMap<>(SolarSystem.Body.class);

    private CelestialBedrockOre() {
    }

    /** The bedrock ore set of the level's body. */
    public static BedrockOreSet of(ServerLevel level) {
        SolarSystem.Body body = CelestialBody.getEnum(level);
        synchronized (SETS) {
            return SETS.computeIfAbsent(body, b -> new BedrockOreSet(ResourceLocation.fromNamespaceAndPath("ralvetix", b.name)));
        }
    }
}
