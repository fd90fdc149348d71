/* Stand-in for the game's unit value: the one value of a marker that only says "present". */
package net.minecraft.util;

import com.mojang.serialization.Codec;

import java.util.Map;

public enum Unit {
    INSTANCE;

    /** Written as an empty map. */
    public static final Codec<Unit> CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING).xmap(map -> INSTANCE, unit -> Map.of());
}
