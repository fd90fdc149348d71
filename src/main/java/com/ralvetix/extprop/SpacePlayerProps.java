/*
 * Per-player values the space mod tracks, by player id in the overworld's saved data, so they last
 * across logins and restarts: the nitan count (0 when never set) and the martian warp mark.
 */
package com.ralvetix.extprop;

import com.selnera.backport.SavedDataCompat;
import com.selnera.backport.SavedDataType;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

public final class SpacePlayerProps {

    private static final Codec<SpacePlayerProps> CODEC = RecordCodecBuilder.create(i -> i.group(
        Codec.INT.fieldOf("nitanCount").forGetter(p -> p.nitanCount),
        Codec.BOOL.fieldOf("warped").forGetter(p -> p.warped)
    ).apply(i, SpacePlayerProps::new));

    private static final class Players extends SavedDataCompat {
        static final SavedDataType<Players> TYPE = new SavedDataType<>(ResourceLocation.fromNamespaceAndPath("ralvetix", "players"), () -> new Players(Map.of()),
            Codec.unboundedMap(Codec.STRING.xmap(UUID::fromString, UUID::toString), CODEC).xmap(Players::new, players -> players.byId), null);

        final Map<UUID, SpacePlayerProps> byId;

        Players(Map<UUID, SpacePlayerProps> byId) {
            this.byId = new HashMap<>(byId);
        }
    }

    /** Raised by each nitan flask drunk. */
    private int nitanCount;
    /** Whether the player was already sent to Duna on joining a martian world. */
    private boolean warped;

    private SpacePlayerProps(int nitanCount, boolean warped) {
        this.nitanCount = nitanCount;
        this.warped = warped;
    }

    private static Players players(Player player) {
        return SavedDataType.computeIfAbsent(player.level().getServer().overworld().getDataStorage(), Players.TYPE);
    }

    private static SpacePlayerProps getData(Player player) {
        return players(player).byId.computeIfAbsent(player.getUUID(), id -> new SpacePlayerProps(0, false));
    }

    public static int getNitanCount(Player player) {
        return getData(player).nitanCount;
    }

    public static void addNitan(Player player) {
        getData(player).nitanCount++;
        players(player).setDirty();
    }

    public static boolean hasWarped(Player player) {
        return getData(player).warped;
    }

    public static void setWarped(Player player, boolean warped) {
        getData(player).warped = warped;
        players(player).setDirty();
    }
}
