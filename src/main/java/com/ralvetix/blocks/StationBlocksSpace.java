/*
 * Declares the orbital-station, engine, transporter, gas dock, solar and radiator blocks, each
 * registered with a block item, then places their items in the creative tabs. The helper iron
 * builds the metal properties most of them share, and station wraps the three docking-port
 * registrations while returning the same handle. Properties are given as suppliers, so they are
 * built when the registry creates each block. The static block runs after every field above is
 * initialized, so each handle it reads is already assigned.
 */
package com.ralvetix.blocks;

import com.selnera.items.CreativeContents;
import com.selnera.items.DescBlockItem;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blocks.machine.BlockOrbitalStation;
import com.ralvetix.blocks.machine.BlockOrbitalStationComputer;
import com.ralvetix.blocks.machine.BlockOrbitalStationLauncher;
import com.ralvetix.blocks.machine.BlockStationPropulsionCreative;
import com.ralvetix.blocks.machine.BlockTransporterRocket;
import com.ralvetix.blocks.machine.MachineGasDock;
import com.ralvetix.blocks.machine.MachineHTR3;
import com.ralvetix.blocks.machine.MachineHTRF4;
import com.ralvetix.blocks.machine.MachineHTRFNeo;
import com.ralvetix.blocks.machine.MachineRadiator;
import com.ralvetix.blocks.machine.MachineSolar;
import com.ralvetix.blocks.machine.MachineXenonThruster;
import com.ralvetix.client.model.SolarPanelModel;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class StationBlocksSpace {
    private StationBlocksSpace() {}

    private static final String STEEL = "hbm:block/block_steel";
    private static final String PORT_MESH = "models/machines/docking_port.obj";
    private static final String[] PORT_GROUPS = {"ArmZN", "ArmZP", "ArmXP", "ArmXN", "Port"};

    /**
     * Shared properties: metal map colour, the given hardness and blast resistance, drops only
     * with the correct tool, and no occlusion; for example iron(5, 60) gives hardness 5 and
     * resistance 60.
     */
    private static BlockBehaviour.Properties iron(float hardness, float resistance) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.METAL)
                .strength(hardness, resistance)
                .requiresCorrectToolForDrops().noOcclusion();
    }

    // The texture is currently unused; the handle is passed through unchanged.
    private static <B extends BlockOrbitalStation> Reg.Handle<B> station(Reg.Handle<B> block, String texture) {
        return block;
    }

    /**
     * Hardness -1 makes the main station block unbreakable by mining, and infinite resistance
     * makes it immune to explosions. The port below is the same class built with false instead of
     * true, and it mines at hardness 1. No creative tab gets this block in the static block.
     */
    public static final Reg.Handle<BlockOrbitalStation> ORBITAL_STATION = station(RalveTix.REG.blockItem(
            "orbital_station",
            props -> new BlockOrbitalStation(props, true),
            () -> iron(-1, Float.POSITIVE_INFINITY)
    ), "block/models/machines/docking_port");

    public static final Reg.Handle<BlockOrbitalStation> ORBITAL_STATION_PORT = station(RalveTix.REG.blockItem(
            "orbital_station_port",
            props -> new BlockOrbitalStation(props, false),
            () -> iron(1, 1)
    ), "block/models/machines/docking_port");

    /**
     * Among the station blocks, only the launcher gets a DescBlockItem, with 1 as its extra
     * argument.
     */
    public static final Reg.Handle<BlockOrbitalStationLauncher> ORBITAL_STATION_LAUNCHER = station(RalveTix.REG.blockItem(
            "orbital_station_launcher",
            BlockOrbitalStationLauncher::new,
            () -> iron(1, 1),
            (block, props) -> new DescBlockItem(block, props, 1)
    ), "block/models/machines/docking_port_launcher");

    public static final Reg.Handle<BlockOrbitalStationComputer> ORBITAL_STATION_COMPUTER = RalveTix.REG.blockItem(
            "orbital_station_computer",
            BlockOrbitalStationComputer::new,
            () -> iron(1, 1)
    );

    /**
     * strength(1F) sets both hardness and resistance to 1. This block leaves out noOcclusion, so
     * unlike the others it occludes its neighbours like a full block.
     */
    public static final Reg.Handle<BlockStationPropulsionCreative> PROPULSION_CREATIVE = RalveTix.REG.blockItem(
            "propulsion_creative",
            BlockStationPropulsionCreative::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(1F).requiresCorrectToolForDrops()
    );

    /**
     * The engines use hardness 5 with resistance 60, ten times the resistance of the gas dock,
     * solar panel and radiator below.
     */
    public static final Reg.Handle<MachineHTR3> MACHINE_HTR3 = RalveTix.REG.blockItem(
            "machine_htr3",
            MachineHTR3::new,
            () -> iron(5, 60),
            (block, props) -> new DescBlockItem(block, props, 1)
    );

    public static final Reg.Handle<MachineHTRF4> MACHINE_HTRF4 = RalveTix.REG.blockItem(
            "machine_htrf4",
            MachineHTRF4::new,
            () -> iron(5, 60)
    );

    public static final Reg.Handle<MachineHTRFNeo> MACHINE_HTRF4NEO = RalveTix.REG.blockItem(
            "machine_htrf4neo",
            MachineHTRFNeo::new,
            () -> iron(5, 60),
            (block, props) -> new DescBlockItem(block, props, 1)
    );

    public static final Reg.Handle<MachineXenonThruster> MACHINE_XENON_THRUSTER = RalveTix.REG.blockItem(
            "machine_xenon_thruster",
            MachineXenonThruster::new,
            () -> iron(5, 60)
    );

    public static final Reg.Handle<BlockTransporterRocket> TRANSPORTER_ROCKET = RalveTix.REG.blockItem(
            "transporter_rocket",
            BlockTransporterRocket::new,
            () -> iron(1, 1)
    );

    public static final Reg.Handle<MachineGasDock> GAS_DOCK = RalveTix.REG.blockItem(
            "gas_dock",
            MachineGasDock::new,
            () -> iron(5, 6)
    );

    private static final String SOLAR_MESH = "models/machines/solar_panel.obj";
    private static final String SOLAR_SHEET = "block/models/machines/solar_panel";

    /**
     * bakedBy receives the SolarPanelModel constructor as a reference, so no model is created when
     * this field is initialized.
     */
    public static final Reg.Handle<MachineSolar> MACHINE_SOLAR = RalveTix.REG.blockItem(
            "machine_solar",
            MachineSolar::new,
            () -> iron(5, 6)
    ).bakedBy(SolarPanelModel::new);

    public static final Reg.Handle<MachineRadiator> MACHINE_RADIATOR = RalveTix.REG.blockItem(
            "machine_radiator",
            MachineRadiator::new,
            () -> iron(5, 6)
    );

    static {
        // The loop variable is effectively final in each pass, so each supplier captures its own
        // handle. All four engines share one anchor, so their order among themselves depends on
        // how insertAfter handles a repeated anchor.
        for (Reg.Handle<? extends Block> engine : List.of(MACHINE_HTR3, MACHINE_HTRF4, MACHINE_HTRF4NEO, MACHINE_XENON_THRUSTER)) {
            CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, Library.id("machine_lpw2"), () -> new ItemStack(engine.get()));
        }

        // These five go before drone_patrol; the main ORBITAL_STATION block is not in this list.
        for (Reg.Handle<? extends Block> station : List.of(TRANSPORTER_ROCKET, ORBITAL_STATION_PORT, ORBITAL_STATION_LAUNCHER, ORBITAL_STATION_COMPUTER, PROPULSION_CREATIVE)) {
            CreativeContents.insertBefore(CreativeContents.Tab.MACHINES, Library.id("drone_patrol"), () -> new ItemStack(station.get()));
        }

        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, Library.id("machine_hephaestus"), () -> new ItemStack(MACHINE_SOLAR.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, Library.id("machine_condenser_powered"), () -> new ItemStack(MACHINE_RADIATOR.get()));

        // The gas dock goes into the missiles tab, after the radar screen, even though it is
        // declared with the station blocks.
        CreativeContents.insertAfter(CreativeContents.Tab.MISSILES, Library.id("radar_screen"), () -> new ItemStack(GAS_DOCK.get()));
    }
}
