/*
 * Checks that blocks placed in the shared test server's overworld show up as ComputerCraft
 * peripherals and answer with their block entity's data. Each test places a block with `place`,
 * asks ComputerCraftAPI for the peripheral, casts it to the expected class, then ticks the server
 * and compares the returned Object arrays. The launch pad test shows its peripheral answers from a
 * copy taken during a server tick, not from the live fields.
 */
package com.ralvetix.compat.computercraft;

import static org.junit.jupiter.api.Assertions.*;

import com.ralvetix.TestMod;
import com.ralvetix.blockentity.bomb.BlockEntityLaunchPadRocket;
import com.ralvetix.blocks.*;
import com.selnera.blockentity.machine.storage.BlockEntityMachineCapacitor;
import com.selnera.compat.computercraft.CapacitorPeripheral;
import com.selnera.inventory.fluid.NTMFluids;
import com.selnera.inventory.fluid.tank.FluidTankNTM;

import dan200.computercraft.api.ComputerCraftAPI;
import dan200.computercraft.api.peripheral.IPeripheral;

import net.minecraft.core.*;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import org.junit.jupiter.api.Test;

class PeripheralsTest {
    private final MinecraftServer server = TestMod.server();
    private final ServerLevel level = server.overworld();

    /**
     * Every block goes on the row y 70, z -5000. Each test uses its own x (0 and 30, 90, 60) so
     * the blocks don't overlap. Flag 3 makes setBlock notify neighbours and clients as in vanilla,
     * and the peripheral is looked up on the north side.
     */
    private IPeripheral place(Block block, int x) {
        BlockPos pos = new BlockPos(x, 70, -5000);
        level.setBlock(pos, block.defaultBlockState(), 3);
        return ComputerCraftAPI.getPeripheral(level, pos, Direction.NORTH);
    }

    @Test
    void stardarAnswersWithBodyFigures() {
        StardarPeripheral stardar = (StardarPeripheral) place(RocketryBlocksSpace.MACHINE_STARDAR.get(), 0);
        Object[] duna = stardar.getPlanetStats("duna");
        // Only the first ten entries are compared exactly. Entries 12 and 13 are doubles checked
        // within a tolerance, and entry 10 is not checked.
        assertArrayEquals(new Object[]{"duna", "kerbol", "kerbol", "ike", 0.0F, true, 4.5154270e21, 2, 320.0, 20726155.264}, java.util.Arrays.copyOf(duna, 10));
        assertEquals(65518, (double) duna[12], 1, "a day, the length of Ike's orbit");
        assertEquals(17315400, (double) duna[13], 1000, "a year, in seconds");
        // An unknown body name gives a pair of null and a message instead of throwing.
        assertArrayEquals(new Object[]{null, "No body with that name found."}, stardar.getPlanetStats("vulcan"));
        assertArrayEquals(new Object[]{"mun", "minmus"}, stardar.getSatellites("kerbin"));
        assertInstanceOf(AirPumpPeripheral.class, place(AtmosphereBlocksSpace.AIR_VENT.get(), 30));
    }

    @Test
    void complexCapacitorAnswersItsPower() {
        CapacitorPeripheral capacitor = (CapacitorPeripheral) place(CapacitorBlocksSpace.CAPACITOR_COMPLEX.get(), 90);
        ((BlockEntityMachineCapacitor) level.getBlockEntity(new BlockPos(90, 70, -5000))).power = 1234;
        server.tickServer();
        assertArrayEquals(new Object[]{1234L, CapacitorBlocksSpace.COMPLEX_POWER}, capacitor.getEnergyInfo());
    }

    @Test
    void launchPadAnswersFromItsLatestSnapshot() {
        RocketPadPeripheral pad = (RocketPadPeripheral) place(RocketryBlocksSpace.LAUNCH_PAD_ROCKET.get(), 60);
        BlockEntityLaunchPadRocket be = (BlockEntityLaunchPadRocket) level.getBlockEntity(new BlockPos(60, 70, -5000));
        be.power = 1234;
        FluidTankNTM oxygen = new FluidTankNTM(NTMFluids.OXYGEN, 1000);
        oxygen.fill(500);
        be.tanks = new FluidTankNTM[]{new FluidTankNTM(null, 64), oxygen};
        // Before any tick the peripheral still reports 0 power, even though the field was just set
        // to 1234.
        assertArrayEquals(new Object[]{0L, 100000L}, pad.getEnergyInfo(), "captured each tick");
        server.tickServer();
        assertArrayEquals(new Object[]{1234L, 100000L}, pad.getEnergyInfo());
        Object[] fuel = pad.getFuel();
        // The tank built with a null fluid type is left out, so only oxygen appears, as amount,
        // capacity and type name.
        assertArrayEquals(new Object[]{new Object[]{500, 1000, "OXYGEN"}}, fuel, "typed tanks only");
        server.tickServer();
        // After another tick with the tanks untouched, getFuel returns the very same array object,
        // not an equal copy.
        assertSame(fuel, pad.getFuel());
        assertArrayEquals(new Object[]{null, "No destination drive."}, pad.getDestination());
    }
}
