/*
 * Per-player values the space mod tracks, kept for as long as the player object lives: for now
 * the nitan count (0 when never set).
 */
package com.ralvetix.extprop;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.player.Player;

public final class SpacePlayerProps {

    private static final Map<Player, SpacePlayerProps> DATA = new WeakHashMap<>();

    /** Raised by each nitan flask drunk. */
    private int nitanCount;
    /** Whether the player was already sent to Duna on joining a martian world. */
    private boolean warped;

    private SpacePlayerProps() {}

    private static SpacePlayerProps getData(Player player) {
        synchronized (DATA) {
            return DATA.computeIfAbsent(player, p -> new SpacePlayerProps());
        }
    }

    public static int getNitanCount(Player player) {
        return getData(player).nitanCount;
    }

    public static void addNitan(Player player) {
        getData(player).nitanCount++;
    }

    public static boolean hasWarped(Player player) {
        return getData(player).warped;
    }

    public static void setWarped(Player player, boolean warped) {
        getData(player).warped = warped;
    }
}
