/* Stand-in for the loader's client events that collect block colours. */
package net.neoforged.neoforge.client.event;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.neoforged.bus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Block extends RegisterColorHandlersEvent {
        /**
         * Colours go into one static table here, not into the event's own BlockColors as in
         * NeoForge.
         */
        public void register(BlockColor color, net.minecraft.world.level.block.Block... blocks) {
            BlockColors.register(color, blocks);
        }
    }
}
