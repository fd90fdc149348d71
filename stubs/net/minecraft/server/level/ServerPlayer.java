/* Stand-in for the game's server-side player: a player in a server level who can open menus. */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private int containerCounter;

    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public ServerLevel serverLevel() { return (ServerLevel) level(); }

    /** The game packets the server sent this player, in order; the stand-in has no client to apply them. */
    public final List<Packet<?>> receivedPackets = new ArrayList<>();

    /** The mod payloads the server sent this player, in order, as its client received them. */
    public final List<net.minecraft.network.protocol.common.custom.CustomPacketPayload> receivedPayloads = new ArrayList<>();

    /** What the server does with a move the player's client reports: the player is put at x, y, z, and its fall measured. */
    public void handleMove(double x, double y, double z, boolean onGround) {
        double dy = y - getY();
        setPos(x, y, z);
        setOnGround(onGround);
        checkFallDamage(dy, onGround);
    }

    /** Moves the player to x, y, z in level, looking along yRot and xRot, taking it from its old level's entities into the new one's. */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        boolean changed = level() != level;
        if (changed) {
            level().getEntities().remove(this);
            setLevel(level);
            level.addFreshEntity(this);
        }
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        if (changed) net.neoforged.neoforge.common.NeoForge.EVENT_BUS.post(new net.neoforged.neoforge.event.entity.player.PlayerEvent.PlayerChangedDimensionEvent(this));
    }

    /** Opens the provider's menu; extraData writes what the client side's menu factory reads. */
    public void openMenu(MenuProvider provider, Consumer<RegistryFriendlyByteBuf> extraData) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        extraData.accept(new RegistryFriendlyByteBuf(Unpooled.buffer(), level().registryAccess()));
    }
}
