/*
 * Registers each space industry machine block on RalveTix.REG, with a block item for most of them,
 * all built from one metal property template; six of the items are then slotted into the machines
 * creative tab. Property builders are passed as suppliers, so iron() runs when the registrar asks
 * for properties rather than during class loading. Static fields initialize in textual order
 * before the static block, so every handle it reads already exists, while its ItemStack suppliers
 * defer each get() until CreativeContents calls them.
 */
package com.ralvetix.blocks;

import com.selnera.items.CreativeContents;
import com.selnera.items.DescBlockItem;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blocks.machine.HydrobayEndCell;
import com.ralvetix.blocks.machine.MachineAlkylation;
import com.ralvetix.blocks.machine.MachineCryoDistill;
import com.ralvetix.blocks.machine.MachineDishControl;
import com.ralvetix.blocks.machine.MachineHydroponic;
import com.ralvetix.blocks.machine.MachineMagma;
import com.ralvetix.blocks.machine.MachineTrollDisturber;
import com.ralvetix.blocks.machine.MachineVacuumCircuit;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class IndustryBlocksSpace {

    private IndustryBlocksSpace() {}

    /**
     * Common base for every block in this class: metal map colour, the given hardness and blast
     * resistance, and no drops unless mined with the correct tool. Callers chain noOcclusion and
     * other settings onto the returned builder.
     */
    private static BlockBehaviour.Properties iron(float hardness, float resistance) {
        return BlockBehaviour.Properties.of().mapColor(MapColor.METAL)
                .strength(hardness, resistance).requiresCorrectToolForDrops();
    }

    /**
     * The only block here left without noOcclusion, so it is treated as a full opaque cube. Its
     * blast resistance of 120 is the highest in the class, against 6 for most machines.
     */
    public static final Reg.Handle<MachineTrollDisturber> TROLL_DISTURBER =
            RalveTix.REG.blockItem("troll_disturber", MachineTrollDisturber::new, () -> iron(5.0F, 120.0F));

    public static final Reg.Handle<MachineAlkylation> MACHINE_ALKYLATION =
            RalveTix.REG.blockItem("machine_alkylation", MachineAlkylation::new, () -> iron(5.0F, 6.0F).noOcclusion());

    public static final Reg.Handle<MachineCryoDistill> MACHINE_CRYO_DISTILL =
            RalveTix.REG.blockItem("machine_cryo_distill", MachineCryoDistill::new, () -> iron(5.0F, 6.0F).noOcclusion());

    public static final Reg.Handle<MachineVacuumCircuit> MACHINE_VACUUM_CIRCUIT =
            RalveTix.REG.blockItem("machine_vacuum_circuit", MachineVacuumCircuit::new, () -> iron(5.0F, 18.0F).noOcclusion());

    /**
     * DescBlockItem gets an extra integer (3 here, 1 for MACHINE_MAGMA, 2 for HYDROBAY), which is
     * passed through unchanged; the other blockItem calls give no item factory.
     */
    public static final Reg.Handle<MachineDishControl> DISH_CONTROL =
            RalveTix.REG.blockItem("dish_control", MachineDishControl::new, () -> iron(5.0F, 6.0F).noOcclusion(), (b, p) -> new DescBlockItem(b, p, 3));

    public static final Reg.Handle<MachineMagma> MACHINE_MAGMA =
            RalveTix.REG.blockItem("machine_magma", MachineMagma::new, () -> iron(5.0F, 60.0F).noOcclusion(), (b, p) -> new DescBlockItem(b, p, 1));

    /**
     * Registered with block() rather than blockItem(), so it has no item factory and no
     * creative-tab entry here. dynamicShape() marks its collision shape as varying rather than
     * fixed per state.
     */
    public static final Reg.Handle<HydrobayEndCell> HYDROBAY_END_CELL =
            RalveTix.REG.block("hydrobay_end_cell", HydrobayEndCell::new, () -> iron(5.0F, 6.0F).noOcclusion().dynamicShape());

    public static final Reg.Handle<MachineHydroponic> HYDROBAY =
            RalveTix.REG.blockItem("hydrobay", MachineHydroponic::new, () -> iron(5.0F, 6.0F).noOcclusion(), (b, p) -> new DescBlockItem(b, p, 2));

    static {
        // Each entry anchors after an existing item by its full id, mixing the hbm and ralvetix
        // namespaces; TROLL_DISTURBER and HYDROBAY_END_CELL get no entry.
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, ResourceLocation.fromNamespaceAndPath("ralvetix", "machine_drive_processor"), () -> new ItemStack(MACHINE_ALKYLATION.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, ResourceLocation.fromNamespaceAndPath("ralvetix", "machine_milk_reformer"), () -> new ItemStack(MACHINE_CRYO_DISTILL.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, ResourceLocation.fromNamespaceAndPath("hbm", "machine_soldering_station"), () -> new ItemStack(MACHINE_VACUUM_CIRCUIT.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, ResourceLocation.fromNamespaceAndPath("hbm", "machine_combustion_engine"), () -> new ItemStack(DISH_CONTROL.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, ResourceLocation.fromNamespaceAndPath("ralvetix", "machine_xenon_thruster"), () -> new ItemStack(MACHINE_MAGMA.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, ResourceLocation.fromNamespaceAndPath("ralvetix", "algae_film"), () -> new ItemStack(HYDROBAY.get()));
    }
}
