/*
 * Registers the industry machines' menu types on RalveTix.REG. Each type makes only its own menu
 * class, on the block entity at the position the server sent.
 */
package com.ralvetix.inventory.container;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public final class IndustryMenusSpace {

    private IndustryMenusSpace() {}

    public static final Reg.Handle<MenuType<MenuMachineCryoDistill>> MACHINE_CRYO_DISTILL = RalveTix.REG.entry(Registries.MENU, "machine_cryo_distill",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuMachineCryoDistill(id, inventory, MenuSpaceMachine.at(inventory, data))));

    public static final Reg.Handle<MenuType<MenuMachineVacuumCircuit>> MACHINE_VACUUM_CIRCUIT = RalveTix.REG.entry(Registries.MENU, "machine_vacuum_circuit",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuMachineVacuumCircuit(id, inventory, MenuSpaceMachine.at(inventory, data))));

    public static final Reg.Handle<MenuType<MenuHydroponic>> HYDROBAY = RalveTix.REG.entry(Registries.MENU, "hydrobay",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuHydroponic(id, inventory, MenuSpaceMachine.at(inventory, data))));
}
