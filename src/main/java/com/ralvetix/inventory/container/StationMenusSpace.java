/*
 * Registers the station machines' menu types on RalveTix.REG. Each type makes only its own menu
 * class, on the block entity at the position the server sent.
 */
package com.ralvetix.inventory.container;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

/**
 * Registers the station machines' three menu types on RalveTix.REG. On the client, each factory
 * rebuilds its menu on the block entity found at the position read from the opening data, looked
 * up in the opening player's level.
 */
public final class StationMenusSpace {

    private StationMenusSpace() {}

    public static final Reg.Handle<MenuType<MenuOrbitalStationComputer>> ORBITAL_STATION_COMPUTER = RalveTix.REG.entry(Registries.MENU, "orbital_station_computer",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuOrbitalStationComputer(id, inventory, MenuSpaceMachine.at(inventory, data))));

    /**
     * The registry key here is transporter_rocket. MenuTransporterRocket passes
     * TRANSPORTER_ROCKET.get() back to its base, so this handle and that class must stay paired.
     */
    public static final Reg.Handle<MenuType<MenuTransporterRocket>> TRANSPORTER_ROCKET = RalveTix.REG.entry(Registries.MENU, "transporter_rocket",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuTransporterRocket(id, inventory, MenuSpaceMachine.at(inventory, data))));

    public static final Reg.Handle<MenuType<MenuOrbitalStationLauncher>> ORBITAL_STATION_LAUNCHER = RalveTix.REG.entry(Registries.MENU, "orbital_station_launcher",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuOrbitalStationLauncher(id, inventory, MenuSpaceMachine.at(inventory, data))));
}
