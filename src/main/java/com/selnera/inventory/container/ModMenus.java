/*
 * The core's menu types. A block menu's client side reads the block position the server sent.
 */
package com.selnera.inventory.container;

import com.selnera.blockentity.machine.BlockEntityDiFurnace;
import com.selnera.registration.Reg;

import static com.selnera.lib.Library.REG;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;

public final class ModMenus {

    private ModMenus() {}

    public static final Reg.Handle<MenuType<MenuDiFurnace>> DIFURNACE = REG.entry(Registries.MENU, "difurnace",
            () -> IMenuTypeExtension.create((id, inventory, data) ->
                    new MenuDiFurnace(id, inventory, (BlockEntityDiFurnace) inventory.player.level().getBlockEntity(data.readBlockPos()))));
}
