/* Stand-in for the loader's payload context: the player a payload concerns, and the main-thread queue. */
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
    Player player();

    /** The stand-in runs on one thread, so queued work runs at once. */
    void enqueueWork(Runnable work);
}
