/* Stand-in for the game's player abilities: whether the player is flying. */
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean flying;
    /** Creative mode's instant building; isCreative reads it. */
    public boolean instabuild;
}
