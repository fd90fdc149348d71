/* Stand-in for the game's particle setting: how many particles the client shows. */
package net.minecraft.client;

public enum ParticleStatus {
    ALL, DECREASED, MINIMAL
}
