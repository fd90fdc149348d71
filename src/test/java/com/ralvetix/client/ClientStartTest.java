/*
 * Runs client-side paths against the shared server. Menu types must build menus from a buffer
 * holding a block position and open the screen their factory names, and server ticks and packets
 * must become client particles while a player is connected. The satellite settings screen sends an
 * orbit that must come back clamped on the server player's held item, and disconnecting must reset
 * the time multiplier. Minecraft.getInstance and the player list are shared by the whole run, so
 * the tests that connect a player or set the client's level or player clear them again afterwards.
 */
package com.ralvetix.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.blockentity.machine.BlockEntityMachineMilkReformer;
import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.client.gui.*;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.entity.mob.RedDustBurstPayload;
import com.ralvetix.inventory.container.*;
import com.ralvetix.items.ModDataComponentsSpace;
import com.ralvetix.particle.SpaceParticles;
import com.ralvetix.saveddata.satellites.SatelliteOrbit;
import com.ralvetix.util.AstronomyUtil;
import com.selnera.items.ModItems;
import com.selnera.items.special.ItemSatellite;
import com.selnera.packet.PacketWire;
import com.selnera.packet.toclient.BlockDustBurstPayload;
import com.selnera.particle.HbmParticles;

import io.netty.buffer.Unpooled;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.loading.StandInLoader;
import org.junit.jupiter.api.Test;

class ClientStartTest {
    private final ServerLevel level = TestMod.server().overworld();

    /**
     * Creates a menu with container id 7 from a registry-aware buffer that holds only the block
     * position, so each menu's factory must read its extra data as a single BlockPos.
     */
    private AbstractContainerMenu open(MenuType<?> type, Inventory inventory, BlockPos pos) {
        RegistryFriendlyByteBuf data = new RegistryFriendlyByteBuf(Unpooled.buffer(), level.registryAccess());
        data.writeBlockPos(pos);
        return type.create(7, inventory, data);
    }

    @Test
    void eachMenuTypeOpensTheScreenItsFactoryNames() {
        Inventory inventory = new LocalPlayer(level, "client").getInventory();
        BlockPos pos = new BlockPos(4000, 64, 0);
        // The reformer is placed first so that the menu opened at this position finds its block
        // entity.
        level.setBlock(pos, ModBlocksSpace.MACHINE_MILK_REFORMER.get().defaultBlockState(), 3);
        MenuMachineMilkReformer reformer = (MenuMachineMilkReformer) open(ModMenusSpace.MACHINE_MILK_REFORMER.get(), inventory, pos);
        // MenuScreens.create builds the screen registered for the menu's type, and
        // assertInstanceOf returns it cast so its menu can be checked.
        ScreenMachineMilkReformer screen = assertInstanceOf(ScreenMachineMilkReformer.class, MenuScreens.create(reformer, inventory, Component.empty()));
        assertInstanceOf(BlockEntityMachineMilkReformer.class, screen.getMenu().blockEntity());

        Map<MenuType<?>, Class<?>> screens = Map.ofEntries(
                Map.entry(ModMenusSpace.MACHINE_MILK_REFORMER.get(), ScreenMachineMilkReformer.class),
                Map.entry(StationMenusSpace.ORBITAL_STATION_COMPUTER.get(), ScreenOrbitalStationComputer.class),
                Map.entry(StationMenusSpace.TRANSPORTER_ROCKET.get(), ScreenTransporterRocket.class),
                Map.entry(StationMenusSpace.ORBITAL_STATION_LAUNCHER.get(), ScreenOrbitalStationLauncher.class),
                Map.entry(WarMenusSpace.WAR_CONTROLLER.get(), ScreenWarController.class),
                Map.entry(RocketryMenusSpace.MACHINE_ROCKET_ASSEMBLY.get(), ScreenMachineRocketAssembly.class),
                Map.entry(RocketryMenusSpace.LAUNCH_PAD_ROCKET.get(), ScreenLaunchPadRocket.class),
                Map.entry(RocketryMenusSpace.MACHINE_DRIVE_PROCESSOR.get(), ScreenMachineDriveProcessor.class),
                Map.entry(RocketryMenusSpace.MACHINE_STARDAR.get(), ScreenMachineStardar.class),
                Map.entry(IndustryMenusSpace.MACHINE_CRYO_DISTILL.get(), ScreenMachineCryoDistill.class),
                Map.entry(IndustryMenusSpace.MACHINE_VACUUM_CIRCUIT.get(), ScreenMachineVacuumCircuit.class),
                Map.entry(IndustryMenusSpace.HYDROBAY.get(), ScreenHydroponic.class),
                Map.entry(BombMenusSpace.NUKE_ANTIMATTER.get(), ScreenNukeAntimatter.class));
        // Map.ofEntries rejects duplicate keys, and the count fixes the list at 13 menu types.
        assertEquals(13, screens.size());
        screens.forEach((type, screenClass) -> {
            // Opened at BlockPos.ZERO, where this test places no machine, so each menu and its
            // screen must build without a placed block behind them.
            AbstractContainerMenu menu = open(type, inventory, BlockPos.ZERO);
            // Each factory must create a menu of its own type.
            assertSame(type, menu.getType());
            assertInstanceOf(screenClass, MenuScreens.create(menu, inventory, Component.empty()));
        });
    }

    /** The particles the client is shown while server runs, with player joined and the client in its level. */
    private static List<ParticleEngine.Spawn> clientParticles(ServerPlayer player, Runnable server) {
        Minecraft mc = Minecraft.getInstance();
        // The client's level is set to the player's dimension before the run and cleared after it.
        mc.level = new ClientLevel(player.level().dimension());
        // Earlier spawns are cleared so that the list holds only spawns from this run.
        mc.particleEngine.spawned.clear();
        // The player joins before the run and is taken off the player list afterwards, so later
        // tests do not find it there.
        TestMod.server().getPlayerList().placeNewPlayer(player);
        server.run();
        TestMod.server().getPlayerList().getPlayers().remove(player);
        mc.level = null;
        // Returns the engine's own list rather than a copy, so the next call's clear empties it
        // too.
        return mc.particleEngine.spawned;
    }

    @Test
    void aPlayerFallingFastIntoLaythesAirSeesFlames() {
        ServerPlayer player = new ServerPlayer(TestMod.server().getLevel(SpaceDimensions.LAYTHE), "falling");
        player.setPos(0, 500, 0);
        player.setDeltaMovement(0, -3, 0);
        // Starting at y 500 and moving down 3 blocks per tick in LAYTHE, one server tick must make
        // the client spawn at least one GAS_FLAME particle.
        assertTrue(clientParticles(player, TestMod.server()::tickServer).stream().anyMatch(s -> s.options() == HbmParticles.GAS_FLAME.get()));
    }

    @Test
    void aRedDustBurstOfTwentyArrivesAsTwentyDustParticles() {
        ServerPlayer player = new ServerPlayer(level, "dusted");
        List<ParticleEngine.Spawn> spawned = clientParticles(player, () -> PacketWire.sendTo(new RedDustBurstPayload(1, 2, 3, 20, 0.5), player));
        // Only DUST_STORM particles at x 1 are counted, and there must be exactly the 20 the
        // payload asked for.
        assertEquals(20, spawned.stream().filter(s -> s.options() == SpaceParticles.DUST_STORM.get() && s.x() == 1).count());
    }

    @Test
    void aBlockDustBurstArrivesAsItsMovingBlockParticles() {
        ServerPlayer player = new ServerPlayer(level, "dusty");
        List<ParticleEngine.Spawn> spawned = clientParticles(player, () -> PacketWire.sendTo(new BlockDustBurstPayload(Blocks.SAND.defaultBlockState(), 1, 2, 3, 9, 0.1), player));
        // Nine sand block particles with a nonzero vertical speed must arrive, matching the
        // payload's count of 9.
        assertEquals(9, spawned.stream().filter(s -> s.options().equals(new BlockParticleOption(ParticleTypes.BLOCK, Blocks.SAND.defaultBlockState())) && s.yd() != 0).count());
    }

    @Test
    void satelliteSettingsSetOnTheScreenOpenedByTheItemReachTheServerClamped() {
        // The aura hook init fills is run through the client tick in DuodecAuraTest.
        Minecraft mc = Minecraft.getInstance();
        // The client and server players both hold a SAT_RADAR in the main hand, and the server
        // player joins so the settings have a player to reach.
        mc.player = new LocalPlayer(new ClientLevel(), "client");
        mc.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SAT_RADAR.get()));
        ServerPlayer server = new ServerPlayer(level, "client");
        server.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(ModItems.SAT_RADAR.get()));
        TestMod.server().getPlayerList().placeNewPlayer(server);
        // The screen is cleared so that the check below only sees a screen opened by using the
        // item.
        mc.screen = null;
        ((ItemSatellite) ModItems.SAT_RADAR.get()).backport$use(mc.player.level(), mc.player, InteractionHand.MAIN_HAND);
        ScreenSatelliteSettings screen = assertInstanceOf(ScreenSatelliteSettings.class, mc.screen);
        // Sets an orbit whose first two values are -270 and 200 and whose seventh is 2, keeping
        // the current owner.
        screen.orbit = new SatelliteOrbit(-270, 200, 0.5F, true, 10, screen.orbit.owner(), 2, 0.2F, 0);
        screen.confirm();
        TestMod.server().getPlayerList().getPlayers().remove(server);
        mc.player = null;
        // The stored orbit shows the clamps: -270 becomes -180, 200 becomes 125 and 2 becomes 1.
        // The other values stay unchanged, and the owner comes back empty.
        assertEquals(new SatelliteOrbit(-180, 125, 0.5F, true, 10, "", 1, 0.2F, 0), server.getMainHandItem().get(ModDataComponentsSpace.SATELLITE_ORBIT.get()));
        // confirm must also close the screen.
        assertEquals(null, mc.screen);
    }

    @Test
    void leavingAWorldResetsTheTimeMultiplier() {
        TestMod.server();
        // The multiplier is set to 40 after the server starts, and the loader's disconnect must
        // put it back to 1.
        AstronomyUtil.TIME_MULTIPLIER = 40L;
        StandInLoader.disconnect();
        assertEquals(1L, AstronomyUtil.TIME_MULTIPLIER);
    }
}
