/*
 * The shock waves of nukes set off on the celestial bodies. The server keeps each shock's centre
 * and start time for LIFETIME ticks, and sends the living ones to every player when a shock
 * starts; the client keeps the last list it was sent, each shock with its age at sending.
 */
package com.ralvetix.handler;

import com.selnera.packet.PacketWire;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerLevel;

public final class CelestialNukeShockHandler {

    /** How long a shock lasts, in ticks. Least behaviour: nothing in the tree names a length. */
    public static final int LIFETIME = 200;

    /** A shock: its centre, and on the server the game time it started, on the client its age. */
    public record Shock(double x, double z, long time) {}

    private static final List<Shock> SHOCKS = new ArrayList<>();
    private static List<Shock> synced = List.of();

    private CelestialNukeShockHandler() {}

    /** Starts a shock at x, z and sends the living shocks to every player. */
    public static void shock(ServerLevel level, double x, double z) {
        SHOCKS.add(new Shock(x, z, level.getGameTime()));
        PacketWire.sendToAll(NukeShockSyncPayload.of(level.getGameTime()));
    }

    /** Drops the shocks older than LIFETIME, then writes the count and each shock's centre and age at currentTime. */
    static void writeSync(ByteBuf buf, long currentTime) {
        SHOCKS.removeIf(shock -> currentTime - shock.time() >= LIFETIME);
        buf.writeInt(SHOCKS.size());
        for (Shock shock : SHOCKS) buf.writeDouble(shock.x()).writeDouble(shock.z()).writeLong(currentTime - shock.time());
    }

    /** Replaces the client's shocks with the ones writeSync wrote. */
    static void readSync(ByteBuf buf) {
        List<Shock> read = new ArrayList<>();
        for (int i = buf.readInt(); i > 0; i--) read.add(new Shock(buf.readDouble(), buf.readDouble(), buf.readLong()));
        synced = List.copyOf(read);
    }

    /** The shocks the client was last sent. */
    public static List<Shock> synced() {
        return synced;
    }
}
