/*
 * Opening the core's menus.
 */
package com.selnera.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public interface IGUIProvider {

    /** Opens the block's menu for the player on the server; the client's menu finds the block by pos. */
    static void openBlockMenu(Player player, MenuProvider provider, BlockPos pos) {
        if (player instanceof ServerPlayer serverPlayer) serverPlayer.openMenu(provider, buf -> buf.writeBlockPos(pos));
    }
}
