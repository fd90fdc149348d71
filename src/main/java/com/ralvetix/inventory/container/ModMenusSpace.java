/*
 * Registers the milk reformer's menu type on RalveTix.REG. The type makes only its own menu
 * class, on the block entity at the position the server sent.
 */
package com.ralvetix.inventory.container;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public final class ModMenusSpace {

    private ModMenusSpace() {}

    public static final Reg.Handle<MenuType<MenuMachineMilkReformer>> MACHINE_MILK_REFORMER = RalveTix.REG.entry(Registries.MENU, "machine_milk_reformer",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuMachineMilkReformer(id, inventory, MenuSpaceMachine.at(inventory, data))));
}
