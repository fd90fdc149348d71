/*
 * Tests NeutronExposureSpace against players placed in the overworld at separate x offsets.
 * contaminate fills a player's neutron bank and the environment reading. Server ticks release part
 * of the bank as radiation, and decon shrinks what remains. radiate spreads a dose to nearby
 * players, reduced with distance and walls, and activates carried stacks. Later tests read the
 * results back through the geiger printout and the radiation buffer, and check carried rods and
 * activated items.
 */
package com.ralvetix.hazard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ralvetix.TestMod;
import com.ralvetix.items.FuelItemsSpace;
import com.ralvetix.dim.SpaceDimensions;
import com.selnera.api.environment.Environment;
import com.selnera.blocks.ModBlocks;
import com.selnera.data.RadiationData;
import com.selnera.extprop.HbmLivingProps;
import com.selnera.items.ModDataComponents;
import com.selnera.util.ContaminationUtil;
import com.selnera.util.ContaminationUtil.ContaminationType;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import org.junit.jupiter.api.Test;

class NeutronExposureSpaceTest {
    private final MinecraftServer server = TestMod.server();
    private final ServerLevel level = server.overworld();

    /**
     * Creates a player at the given position with tickCount set to age, then adds it to the level.
     * The age lets tests tell young players, such as 10 ticks, from established ones of 300 ticks.
     */
    private ServerPlayer player(double x, double y, double z, int age) {
        ServerPlayer p = new ServerPlayer(level, "n");
        p.setPos(x, y, z);
        p.tickCount = age;
        level.addFreshEntity(p);
        return p;
    }

    @Test
    void bankReleasesOnTicksAndDeconDrains() {
        ServerPlayer p = player(5000, 200, 0, 300);
        assertTrue(NeutronExposureSpace.contaminate(p, ContaminationType.RAD_BYPASS, 100));
        // A dose of 100 shows as 1000 in the environment reading.
        assertEquals(1000, HbmLivingProps.getRadEnv(p), 1e-6);
        server.tickServer();
        assertEquals(5, HbmLivingProps.getData(p).radiation, 1e-4);
        // One tick moves 5 radiation into the player and leaves 99.8816 in the neutron bank.
        assertEquals(99.8816, HbmLivingProps.getNeutron(p), 1e-3);
        double bank = HbmLivingProps.getNeutron(p);
        NeutronExposureSpace.decon(p);
        // Decontamination scales whatever is left in the bank by the asserted factor.
        assertEquals(bank * 0.899916, HbmLivingProps.getNeutron(p), 1e-3);
    }

    @Test
    void youngCreativeOrDisabledRefused() {
        ServerPlayer young = player(5100, 200, 0, 10);
        assertFalse(NeutronExposureSpace.contaminate(young, ContaminationType.NONE, 5));
        ServerPlayer creative = player(5200, 200, 0, 300);
        creative.getAbilities().instabuild = true;
        assertFalse(NeutronExposureSpace.contaminate(creative, ContaminationType.CREATIVE, 5));
        RadiationData.NEUTRON_ACTIVATION.set(false);
        // With neutron activation disabled, even the bypass type is refused. The flag is reset
        // afterwards because the server is shared with the other tests.
        assertFalse(NeutronExposureSpace.contaminate(young, ContaminationType.RAD_BYPASS, 5));
        RadiationData.NEUTRON_ACTIVATION.set(true);
    }

    @Test
    void radiateFallsOffWithDistanceAndBlocks() {
        // Both players are 5 blocks from the centre of the source block at 5300, one along x and
        // one along z. Only the z path crosses the wall at z 2.
        ServerPlayer open = player(5305.5, 200.5 - 1.53, 0.5, 300);
        ServerPlayer shielded = player(5300.5, 200.5 - 1.53, 5.5, 300);
        ItemStack held = new ItemStack(Items.COAL, 10);
        open.getInventory().setItem(0, held);
        Block wall = new Block(BlockBehaviour.Properties.of().strength(1, 6));
        level.setBlock(new BlockPos(5300, 200, 2), wall.defaultBlockState(), 3);
        NeutronExposureSpace.radiate(level, new BlockPos(5300, 200, 0), 100);
        // The expected 4 equals 100 / 5², and the shielded 4 / 6 is that same figure divided by
        // the wall's resistance of 6.
        assertEquals(4, HbmLivingProps.getNeutron(open), 1e-3);
        assertEquals(4 / 6.0, HbmLivingProps.getNeutron(shielded), 1e-3);
        // The coal held by the open player ends with an activation of 0.04.
        assertEquals(0.04f, NeutronExposureSpace.activation(held), 1e-6);
    }

    /**
     * Runs 20 server ticks, one second of game time.
     */
    private void second() {
        for (int i = 0; i < 20; i++) server.tickServer();
    }

    @Test
    void aNeutronDoseShowsInTheReadingsForASecond() {
        ServerPlayer p = player(5400, 200, 0, 300);
        NeutronExposureSpace.contaminate(p, ContaminationType.RAD_BYPASS, 1);
        second();
        ContaminationUtil.printGeigerData(p);
        // The environment line is the third message of the printout, and a dose of 1 reads as 10.0
        // per second.
        assertEquals("geiger.envRad 10.0 RAD/s", p.systemMessages().get(2).getString());
        second();
        // After another second with no new dose, the player's radiation is back to 0.
        assertEquals(0, ContaminationUtil.getPlayerRads(p));
    }

    @Test
    void radioactiveSandAndTheMunsOpenSkyShowInTheReadings() {
        ServerPlayer p = player(5600.5, 201, 0.5, 300);
        level.setBlock(new BlockPos(5600, 199, 0), Blocks.STONE.defaultBlockState(), 3);
        level.setBlock(new BlockPos(5600, 200, 0), ModBlocks.SAND_RADIOACTIVE.get().defaultBlockState(), 3);
        second();
        for (int tick = 0; tick < 20; tick++) {
            // the geiger's chunk line shows the chunk's 0.5 at a second's end and in its middle
            if (tick % 10 == 0) ContaminationUtil.printGeigerData(p);
            server.tickServer();
        }
        assertEquals("geiger.chunkRad 0.5 RAD/s", p.systemMessages().get(1).getString());
        // Indexes 1 and 8 put the two chunk lines seven messages apart.
        assertEquals("geiger.chunkRad 0.5 RAD/s", p.systemMessages().get(8).getString());
        // the chunk held 0.5 for 19 ticks of the last second and 1.0 in its last
        assertEquals((19 * 0.5 + 1.0) / 20, HbmLivingProps.getRadBuf(p), 1e-4);
        ServerLevel mun = server.getLevel(SpaceDimensions.MUN);
        ServerPlayer astronaut = new ServerPlayer(mun, "astronaut");
        astronaut.setPos(0.5, 200, 0.5);
        mun.addFreshEntity(astronaut);
        second();
        // On the Mun, after one second, the player's radiation buffer equals the sky radiation at
        // the player's block, and that value is positive.
        assertEquals(Environment.skyRadiation(mun, astronaut.blockPosition(), 0), HbmLivingProps.getRadBuf(astronaut), 1e-4);
        assertTrue(HbmLivingProps.getRadBuf(astronaut) > 0);
    }

    @Test
    void carriedRodsAndActivatedStacksRadiateAndRodsBurn() {
        ServerPlayer p = player(5500, 200, 0, 300);
        ItemStack activated = new ItemStack(Items.COAL);
        activated.set(ModDataComponents.NEUTRON_ACTIVATION.get(), 2F);
        p.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(FuelItemsSpace.RBMK_FUEL_LECM.get()));
        p.getInventory().setItem(1, activated);
        p.getInventory().setItem(2, new ItemStack(Items.COAL));
        ItemStack marked = new ItemStack(Items.COAL);
        marked.set(ModDataComponents.HAZ_RADIATION.get(), 7F);
        marked.set(ModDataComponents.NEUTRON_ACTIVATION.get(), 0.5F);
        p.getInventory().setItem(3, marked);
        second();
        // The sum is built from the rod in hand (10.56), the stack activated at 2, and the marked
        // stack's 7 plus its 0.5 activation. The plain coal adds nothing.
        assertEquals(10.56 + 2 + 7.5, HbmLivingProps.getData(p).radiation, 1e-4);
        // Carrying the rod also sets the player on fire.
        assertTrue(p.isOnFire());
    }
}
