/* Stand-in for the game's server-side player: a player in a server level who can open menus. */
package net.minecraft.server.level;

import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    /** Opens the provider's menu; extraData writes what the client side's menu factory reads. */
    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        extraData.accept(new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess()));
    }
}
