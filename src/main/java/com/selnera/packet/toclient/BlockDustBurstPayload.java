/*
 * Tells clients to show a burst of a block's dust: count particles of the block's texture at x, y, z
 * flying out at the given speed. The block travels as its registry id (its default state arrives).
 */
package com.selnera.packet.toclient;

import com.selnera.packet.IPayloadHandlerContext;
import com.selnera.packet.threading.ThreadedPayload;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public final class BlockDustBurstPayload extends ThreadedPayload {

    public static final CustomPacketPayload.Type<BlockDustBurstPayload> TYPE =
            new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("hbm", "block_dust_burst"));
    public static final StreamCodec<ByteBuf, BlockDustBurstPayload> STREAM_CODEC = streamCodec(buf -> {
        Block block = BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf)));
        return new BlockDustBurstPayload(block.defaultBlockState(), buf.readDouble(), buf.readDouble(), buf.readDouble(), buf.readInt(), buf.readDouble());
    });

    public final BlockState state;
    public final double x, y, z;
    public final int count;
    public final double motion;

    public BlockDustBurstPayload(BlockState state, double x, double y, double z, int count, double motion) {
        this.state = state;
        this.x = x;
        this.y = y;
        this.z = z;
        this.count = count;
        this.motion = motion;
    }

    @Override
    public void toBytes(ByteBuf buf) {
        ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString());
        buf.writeDouble(x).writeDouble(y).writeDouble(z);
        buf.writeInt(count);
        buf.writeDouble(motion);
    }

    /** Adds them to the client's level if a world is joined. Least behaviour: each axis of motion is normal, the speed its deviation. */
    public static void handle(BlockDustBurstPayload payload, IPayloadHandlerContext context) {
        ClientLevel level = Minecraft.getInstance().level;
        if (level == null) return;
        RandomSource rand = level.getRandom();
        for (int i = 0; i < payload.count; i++)
            level.addParticle(new BlockParticleOption(ParticleTypes.BLOCK, payload.state), payload.x, payload.y, payload.z,
                    rand.nextGaussian() * payload.motion, rand.nextGaussian() * payload.motion, rand.nextGaussian() * payload.motion);
    }

    @Override
    public CustomPacketPayload.Type<BlockDustBurstPayload> type() {
        return TYPE;
    }
}
