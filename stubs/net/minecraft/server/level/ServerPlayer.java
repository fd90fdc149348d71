/* Stand-in for the game's server-side player: a player whose level is a server level. */
package net.minecraft.server.level;

import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }
}
