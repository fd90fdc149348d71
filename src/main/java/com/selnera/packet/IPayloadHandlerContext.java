/*
 * What a payload handler is told about the payload it handles: the player it concerns (the sender
 * on the server, the local player on the client).
 */
package com.selnera.packet;

import net.minecraft.world.entity.player.Player;

import org.jspecify.annotations.Nullable;

public interface IPayloadHandlerContext {

    Player player();

    /** The player, or null when the connection has none yet. */
    @Nullable Player playerOrNull();
}
