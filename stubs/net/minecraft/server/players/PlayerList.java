/* Stand-in for the game's player list: the players on the server, and game packets sent to them. */
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public List<ServerPlayer> getPlayers() { return players; }

    /** A player joins: it is listed, put into its level, and the loader's logged-in event is posted. */
    public void placeNewPlayer(ServerPlayer player) {
        players.add(player);
        player.serverLevel().addFreshEntity(player);
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerLoggedInEvent(player));
    }

    /** A dead player comes back: at full health, at the overworld's spawn (0, 64, 0 here), then the loader's respawn event is posted. */
    public ServerPlayer respawn(ServerPlayer player) {
        net.minecraft.server.level.ServerLevel overworld = player.serverLevel().getServer().overworld();
        player.level().getEntities().remove(player);
        player.setLevel(overworld);
        overworld.addFreshEntity(player);
        player.setPos(0.5, 64, 0.5);
        player.setHealth(player.getMaxHealth());
        net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerRespawnEvent(player));
        return player;
    }

    /** Sends the packet to every player in the dimension. */
    public void broadcastAll(Packet<?> packet, ResourceKey<Level> dimension) {
        for (ServerPlayer player : players) if (player.level().dimension().equals(dimension)) player.receivedPackets.add(packet);
    }
}
