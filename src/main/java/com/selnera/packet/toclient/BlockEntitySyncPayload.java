/*
 * Carries a block entity's sync units to the client: its position, then the unit mask and each
 * declared unit's bytes. On arrival the units are read into the block entity at that position in
 * the player's level.
 */
package com.selnera.packet.toclient;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.SyncUnitSchema;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Carries one block entity's client state from server to client. The server builds a payload with
 * of, which has the block entity write its declared units into a private byte array, and toBytes
 * puts the position in front as three ints. On the client, the decoder reads the position back and
 * keeps the remaining bytes. handle then has the block entity at that position read the same units
 * in the same order, and it does nothing unless that block entity is a SyncUnitSchema.
 */
public final class BlockEntitySyncPayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<BlockEntitySyncPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hbm", "block_entity_sync"));
    /**
     * Everything after the three position ints is taken as unit bytes, so toBytes must write
     * nothing after them.
     */
    public static final StreamCodec<ByteBuf, BlockEntitySyncPayload> STREAM_CODEC = streamCodec(buf -> {
        BlockPos pos = new BlockPos(buf.readInt(), buf.readInt(), buf.readInt());
        byte[] units = new byte[buf.readableBytes()];
        buf.readBytes(units);
        return new BlockEntitySyncPayload(pos, units);
    });

    private final BlockPos pos;
    private final byte[] units;

    private BlockEntitySyncPayload(BlockPos pos, byte[] units) {
        this.pos = pos;
        this.units = units;
    }

    public static BlockEntitySyncPayload of(BlockPos pos, SyncUnitSchema schema) {
        ByteBuf buf = Unpooled.buffer();
        long mask = schema.syncUnitMask();
        buf.writeLong(mask);
        // Bit n of the mask stands for unit n, and units are written in ascending order. For
        // example, mask 5 (binary 101) writes unit 0, then unit 2.
        for (int unit = 0; unit < 64; unit++) {
            if ((mask & 1L << unit) != 0) schema.writeSyncUnit(unit, buf);
        }
        // Only the mask and unit bytes written above are copied out.
        byte[] units = new byte[buf.readableBytes()];
        buf.readBytes(units);
        return new BlockEntitySyncPayload(pos, units);
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(pos.getX()).writeInt(pos.getY()).writeInt(pos.getZ());
        buf.writeBytes(units);
    }

    public static void handle(BlockEntitySyncPayload payload, IPayloadHandlerContext context) {
        if (!(context.player().level().getBlockEntity(payload.pos) instanceof SyncUnitSchema schema)) return;
        ByteBuf in = Unpooled.wrappedBuffer(payload.units);
        long mask = in.readLong();
        // This must walk the units in the same ascending order as of, or each unit would read
        // another unit's bytes.
        for (int unit = 0; unit < 64; unit++) {
            if ((mask & 1L << unit) != 0) schema.readSyncUnit(unit, in);
        }
    }

    @Override
    public CustomPacketPayload.Type<BlockEntitySyncPayload> type() {
        return TYPE;
    }
}
