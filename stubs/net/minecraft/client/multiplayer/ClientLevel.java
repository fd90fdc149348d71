/* Stand-in for the game's client-side level: the world a client draws; here a plain object. */
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
