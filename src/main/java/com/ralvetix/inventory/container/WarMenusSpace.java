/*
 * Registers the war controller's menu type on RalveTix.REG; the type makes only its own menu class.
 */
package com.ralvetix.inventory.container;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public final class WarMenusSpace {

    private WarMenusSpace() {}

    public static final Reg.Handle<MenuType<MenuMachineWarController>> WAR_CONTROLLER = RalveTix.REG.entry(Registries.MENU, "war_controller",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuMachineWarController(id, inventory)));
}
