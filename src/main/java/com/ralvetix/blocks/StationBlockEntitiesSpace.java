/*
 * Registers the block-entity types for the orbital station and its launcher and computer, the
 * engines, the transporter rocket, gas dock, solar panel and radiator, each bound to blocks
 * declared in StationBlocksSpace. Each block is read from its handle only inside the supplier, so
 * a type must be built after its blocks are registered. Most types tick through
 * BlockEntityMachineBase's shared handlers, either on both sides or on the server only, while the
 * creative propulsion block uses its own server tick.
 */
package com.ralvetix.blocks;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.machine.BlockEntityMachineGasDock;
import com.ralvetix.blockentity.machine.BlockEntityMachineHTR3;
import com.ralvetix.blockentity.machine.BlockEntityMachineHTRF4;
import com.ralvetix.blockentity.machine.BlockEntityMachineHTRNeo;
import com.ralvetix.blockentity.machine.BlockEntityMachineSolarPanel;
import com.ralvetix.blockentity.machine.BlockEntityOrbitalStation;
import com.ralvetix.blockentity.machine.BlockEntityOrbitalStationComputer;
import com.ralvetix.blockentity.machine.BlockEntityOrbitalStationLauncher;
import com.ralvetix.blockentity.machine.BlockEntityRadiator;
import com.ralvetix.blockentity.machine.BlockEntityStationPropulsionCreative;
import com.ralvetix.blockentity.machine.BlockEntityTransporterRocket;
import com.ralvetix.blockentity.machine.BlockEntityXenonThruster;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;

public final class StationBlockEntitiesSpace {
    /**
     * Private constructor; only static handles live here.
     */
    private StationBlockEntitiesSpace() {}

    /**
     * One type serves both the main station block and the port block, so a block entity of this
     * type is valid on either of them; Set.of needs the two handles to resolve to different blocks
     * or it throws IllegalArgumentException.
     */
    public static final Reg.BeHandle<BlockEntityOrbitalStation> ORBITAL_STATION = RalveTix.REG.be(
            "orbital_station",
            () -> new BlockEntityType<>(
                    BlockEntityOrbitalStation::new,
                    Set.of(StationBlocksSpace.ORBITAL_STATION.get(), StationBlocksSpace.ORBITAL_STATION_PORT.get()),
                    null
            )
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityOrbitalStationLauncher> ORBITAL_STATION_LAUNCHER = RalveTix.REG.be(
            "orbital_station_launcher",
            () -> new BlockEntityType<>(
                    BlockEntityOrbitalStationLauncher::new,
                    Set.of(StationBlocksSpace.ORBITAL_STATION_LAUNCHER.get()),
                    null
            )
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    /**
     * The computer ticks only on the server, unlike the station and launcher, which tick on both
     * sides.
     */
    public static final Reg.BeHandle<BlockEntityOrbitalStationComputer> ORBITAL_STATION_COMPUTER = RalveTix.REG.be(
            "orbital_station_computer",
            () -> new BlockEntityType<>(
                    BlockEntityOrbitalStationComputer::new,
                    Set.of(StationBlocksSpace.ORBITAL_STATION_COMPUTER.get()),
                    null
            )
    ).ticksServer(BlockEntityMachineBase::tickServer);

    /**
     * Ticks through BlockEntityStationPropulsionCreative's own tickServer rather than the shared
     * machine-base handler.
     */
    public static final Reg.BeHandle<BlockEntityStationPropulsionCreative> PROPULSION_CREATIVE = RalveTix.REG.be(
            "propulsion_creative",
            () -> new BlockEntityType<>(
                    BlockEntityStationPropulsionCreative::new,
                    Set.of(StationBlocksSpace.PROPULSION_CREATIVE.get()),
                    null
            )
    ).ticksServer(BlockEntityStationPropulsionCreative::tickServer);

    /**
     * The three engine types (HTR3, HTRF4 and the Neo variant) and the xenon thruster each take
     * one valid block and run both client and server handlers.
     */
    public static final Reg.BeHandle<BlockEntityMachineHTR3> HTR3 = RalveTix.REG.be(
            "machine_htr3",
            () -> new BlockEntityType<>(BlockEntityMachineHTR3::new, Set.of(StationBlocksSpace.MACHINE_HTR3.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityMachineHTRF4> HTRF4 = RalveTix.REG.be(
            "machine_htrf4",
            () -> new BlockEntityType<>(BlockEntityMachineHTRF4::new, Set.of(StationBlocksSpace.MACHINE_HTRF4.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityMachineHTRNeo> HTRF4_NEO = RalveTix.REG.be(
            "machine_htrneo",
            () -> new BlockEntityType<>(BlockEntityMachineHTRNeo::new, Set.of(StationBlocksSpace.MACHINE_HTRF4NEO.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityXenonThruster> XENON_THRUSTER = RalveTix.REG.be(
            "xenon_thruster",
            () -> new BlockEntityType<>(BlockEntityXenonThruster::new, Set.of(StationBlocksSpace.MACHINE_XENON_THRUSTER.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    /**
     * The transporter rocket and gas dock also tick on both sides, so their client handler runs
     * every tick as well.
     */
    public static final Reg.BeHandle<BlockEntityTransporterRocket> TRANSPORTER_ROCKET = RalveTix.REG.be(
            "transporter_rocket",
            () -> new BlockEntityType<>(BlockEntityTransporterRocket::new, Set.of(StationBlocksSpace.TRANSPORTER_ROCKET.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityMachineGasDock> GAS_DOCK = RalveTix.REG.be(
            "gas_dock",
            () -> new BlockEntityType<>(BlockEntityMachineGasDock::new, Set.of(StationBlocksSpace.GAS_DOCK.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    /**
     * Registered under machine_solar, the same id as its block; the solar panel and the radiator
     * below tick on the server only.
     */
    public static final Reg.BeHandle<BlockEntityMachineSolarPanel> SOLAR_PANEL = RalveTix.REG.be(
            "machine_solar",
            () -> new BlockEntityType<>(BlockEntityMachineSolarPanel::new, Set.of(StationBlocksSpace.MACHINE_SOLAR.get()), null)
    ).ticksServer(BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityRadiator> RADIATOR = RalveTix.REG.be(
            "machine_radiator",
            () -> new BlockEntityType<>(BlockEntityRadiator::new, Set.of(StationBlocksSpace.MACHINE_RADIATOR.get()), null)
    ).ticksServer(BlockEntityMachineBase::tickServer);
}
