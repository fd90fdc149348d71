/*
 * Sends payloads through PacketWire to test players and checks their effects. A
 * PlacementEscapePayload is acted on only when its dimension is the player's own.
 * CelestialNukeShockHandler.shock records a Shock and sends a NukeShockSyncPayload to the server's
 * listed players.
 */
package com.ralvetix.handler;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import com.ralvetix.dim.SolarSystem;
import com.ralvetix.handler.CelestialNukeShockHandler.Shock;
import com.selnera.packet.PacketWire;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class PayloadsTest {
    /** A player as the mod's edits to the game make it: one that takes placement escapes. */
    static final class EscapingPlayer extends ServerPlayer implements SpacePlacementEscape {
        /**
         * Holds each granted core value in order, so the test can see which payloads were acted
         * on.
         */
        final List<Long> granted = new ArrayList<>();
        EscapingPlayer(ServerLevel level) { super(level, "escaper"); }
        @Override public void ralvetix$grantPlacementEscape(ResourceKey<Level> dimension, long core) { granted.add(core); }
    }

    @Test
    void placementEscapesAreGrantedOnlyInTheDimensionSent() {
        EscapingPlayer player = new EscapingPlayer(TestMod.server().overworld());
        PacketWire.sendTo(new PlacementEscapePayload(Level.OVERWORLD.location(), 42L), player);
        // This payload names Duna while the player is in the overworld, so its 7 is never granted.
        PacketWire.sendTo(new PlacementEscapePayload(SolarSystem.Body.DUNA.getDimension().location(), 7L), player);
        assertEquals(List.of(42L), player.granted);
    }

    @Test
    void nukeShocksReachEveryPlayerWithTheirCentreAndAge() {
        ServerLevel level = new ServerLevel(TestMod.server(), Level.OVERWORLD);
        ServerPlayer player = new ServerPlayer(level, "watcher");
        List<ServerPlayer> players = TestMod.server().getPlayerList().getPlayers();
        // The player is in the server's list only for the shock call and is removed right after,
        // so other tests never see it.
        players.add(player);
        CelestialNukeShockHandler.shock(level, 10, 20);
        players.remove(player);
        // The latest recorded shock carries the centre 10, 20 and an age of 0.
        assertEquals(new Shock(10, 20, 0), CelestialNukeShockHandler.synced().getLast());
        assertInstanceOf(NukeShockSyncPayload.class, player.receivedPayloads.getLast());
    }
}
