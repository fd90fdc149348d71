/*
 * Registers the antimatter bomb's menu type on RalveTix.REG. The type makes only its own menu
 * class, on the block entity at the position the server sent.
 */
package com.ralvetix.inventory.container;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public final class BombMenusSpace {

    private BombMenusSpace() {}

    public static final Reg.Handle<MenuType<MenuNukeAntimatter>> NUKE_ANTIMATTER = RalveTix.REG.entry(Registries.MENU, "nuke_antimatter",
            () -> IMenuTypeExtension.create((id, inventory, data) -> new MenuNukeAntimatter(id, inventory, MenuSpaceMachine.at(inventory, data))));
}
