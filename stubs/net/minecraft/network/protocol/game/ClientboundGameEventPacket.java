/* Stand-in for the game's packet telling clients of a game event (rain or thunder strength changing) with its value. */
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;

public class ClientboundGameEventPacket implements Packet<Void> {
    public static final Type RAIN_LEVEL_CHANGE = new Type();
    public static final Type THUNDER_LEVEL_CHANGE = new Type();

    private final Type event;
    private final float param;

    public ClientboundGameEventPacket(Type event, float param) {
        this.event = event;
        this.param = param;
    }

    public Type getEvent() { return event; }

    public float getParam() { return param; }

    /** A kind of game event. */
    public static class Type {
    }
}
