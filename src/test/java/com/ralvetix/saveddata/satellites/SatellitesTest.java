/*
 * Tests satellite support on the running test server. Satellite items get a default orbit, and
 * registered hooks pick the level for an orbit and the saved data for a position. The satellite
 * table is sent to clients on join and after a change, and a settings packet is clamped onto the
 * held satellite. send drives the registered to-server channel directly, so a payload is encoded,
 * decoded and handled as it would be over the network.
 */
package com.ralvetix.saveddata.satellites;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.items.ModDataComponentsSpace;
import com.selnera.items.ModItems;
import com.selnera.saveddata.SatelliteSavedData;
import com.selnera.saveddata.satellites.*;

import io.netty.buffer.Unpooled;

import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import org.junit.jupiter.api.Test;

class SatellitesTest {
    private final MinecraftServer server = TestMod.server();
    private final ServerLevel overworld = server.overworld();

    @Test
    void itemsGetDefaultOrbitsAndHooksFindLevels() {
        assertEquals(SatelliteOrbit.defaults(0.134F, 1, 0.134F), ModItems.SAT_RADAR.get().getDefaultInstance().get(ModDataComponentsSpace.SATELLITE_ORBIT.get()));
        // Takes one hook from the ORBIT_LEVEL map; for a relay launched from the overworld it
        // names the Duna level.
        Satellite.OrbitLevel orbitLevel = Satellite.ORBIT_LEVEL.values().iterator().next();
        assertSame(server.getLevel(SpaceDimensions.DUNA), orbitLevel.orbitLevel(overworld, SatelliteType.RELAY));
        ServerLevel orbit = server.getLevel(SpaceDimensions.ORBIT);
        // A position in the orbit level with no station there falls back to the home world's
        // satellite data.
        assertSame(SatelliteSavedData.get(overworld), SatelliteSavedData.AT.values().iterator().next().at(orbit, 5000, -70), "no station: home world");
    }

    @Test
    void joiningPlayersAndChangesGetTheTable() {
        SatelliteOrbit orbit = SatelliteOrbit.defaults(1, 0, 0);
        SatelliteSavedData data = SatelliteSavedData.get(overworld);
        data.sats.put(42, new Satellite(SatelliteType.MINER, DataComponentMap.builder().set(ModDataComponentsSpace.SATELLITE_ORBIT.get(), orbit).build()));
        // Placing a new player sends the table. ClientSatellites keeps it per dimension, keyed by
        // satellite id.
        server.getPlayerList().placeNewPlayer(new ServerPlayer(overworld, "joiner"));
        assertEquals(Map.of(42, new ClientSatellites.Entry(SatelliteType.MINER, orbit)), ClientSatellites.satellites.get(overworld.dimension()));
        assertNull(ClientSatellites.satellites.get(SpaceDimensions.DUNA), "levels without satellites are left out");

        data.sats.put(7, new Satellite(SatelliteType.RELAY, DataComponentMap.builder().build()));
        // setDirty followed by a server tick is what sends the changed table again.
        data.setDirty();
        server.tickServer();
        // The relay was stored with no orbit component, so clients receive the relay's default
        // orbit.
        assertEquals(SatellitesSpace.defaults(SatelliteType.RELAY), ClientSatellites.satellites.get(overworld.dimension()).get(7).orbit());
    }

    @Test
    void settingsAreClampedOntoTheHeldSatellite() {
        ItemStack held = ModItems.SAT_MAPPER.get().getDefaultInstance();
        send("owner", held, new SatelliteSettingsPayload("someone", 500, -270, 3, true, 40, 300, -5, 51));
        // The sender's name replaces the owner in the payload, and the numbers that are out of
        // range come back within bounds as this record shows.
        assertEquals(new SatelliteOrbit(-180, 125, 3, true, 40, "owner", 1, 0, 0.2F), held.get(ModDataComponentsSpace.SATELLITE_ORBIT.get()));
        send("other", held, new SatelliteSettingsPayload("owner", 80, 0, 0, false, 1, 0, 0, 0));
        // A different sender cannot change the owner already on the satellite.
        assertEquals("owner", held.get(ModDataComponentsSpace.SATELLITE_ORBIT.get()).owner(), "an owner sent back stays");
    }

    @SuppressWarnings("unchecked")
    private void send(String sender, ItemStack stack, SatelliteSettingsPayload payload) {
        ServerPlayer player = new ServerPlayer(overworld, sender);
        player.setItemSlot(EquipmentSlot.MAINHAND, stack);
        var channel = (PayloadRegistrar.Channel<SatelliteSettingsPayload>) PayloadRegistrar.TO_SERVER.get(SatelliteSettingsPayload.TYPE.id());
        var wire = Unpooled.buffer();
        channel.codec().encode(wire, payload);
        channel.handler().handle(channel.codec().decode(wire), new IPayloadContext() {
            @Override public ServerPlayer player() { return player; }
            @Override public void enqueueWork(Runnable work) { work.run(); }
        });
    }
}
