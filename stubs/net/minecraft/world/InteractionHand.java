/* Stand-in for the game's interaction hand: which hand a use is made with. */
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND
}
