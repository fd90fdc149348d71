/*
 * Registers the rocketry machines' menu types on RalveTix.REG. Each type makes only its own menu
 * class, on the block entity at the position the server sent.
 */
package com.ralvetix.inventory.container;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

/**
 * Registers four rocketry menu types on RalveTix.REG under Registries.MENU. Each factory reads a
 * block position from the opening data, uses MenuSpaceMachine.at to look up the block entity there
 * in the opening player's level, and builds its menu class on it. Each menu constructor gets its
 * type back through these handles, so a handle must be registered before its menu is made.
 */
public final class RocketryMenusSpace {

    private RocketryMenusSpace() {}

    /**
     * The opening data must begin with the block position, because at reads it first. A block
     * entity of another class at that position fails the cast to the menu's machine type.
     */
    public static final Reg.Handle<MenuType<MenuMachineRocketAssembly>> MACHINE_ROCKET_ASSEMBLY = RalveTix.REG.entry(Registries.MENU, "machine_rocket_assembly",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuMachineRocketAssembly(id, inventory, MenuSpaceMachine.at(inventory, data))));

    public static final Reg.Handle<MenuType<MenuLaunchPadRocket>> LAUNCH_PAD_ROCKET = RalveTix.REG.entry(Registries.MENU, "launch_pad_rocket",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuLaunchPadRocket(id, inventory, MenuSpaceMachine.at(inventory, data))));

    public static final Reg.Handle<MenuType<MenuMachineDriveProcessor>> MACHINE_DRIVE_PROCESSOR = RalveTix.REG.entry(Registries.MENU, "machine_drive_processor",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuMachineDriveProcessor(id, inventory, MenuSpaceMachine.at(inventory, data))));

    public static final Reg.Handle<MenuType<MenuMachineStardar>> MACHINE_STARDAR = RalveTix.REG.entry(Registries.MENU, "machine_stardar",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuMachineStardar(id, inventory, MenuSpaceMachine.at(inventory, data))));
}
