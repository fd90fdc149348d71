/* Stand-in for the game's network packet; T is the listener that handles it, which the stand-in has none of. */
package net.minecraft.network.protocol;

public interface Packet<T> {
}
