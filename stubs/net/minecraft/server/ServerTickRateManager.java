/* Stand-in for the game's server tick-rate manager: whether the game runs normally or is frozen (the tick command's freeze). */
package net.minecraft.server;

public class ServerTickRateManager {
    private boolean frozen;

    public boolean runsNormally() { return !frozen; }

    public void setFrozen(boolean frozen) { this.frozen = frozen; }
}
