/*
 * An amount of one fluid in mB, at a pressure level (0 for none). In data: {"type": fluid id,
 * "amount": n, "pressure": p (default 0)}.
 */
package com.selnera.inventory.fluid;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

/**
 * Amounts are longs, so stacks can go past the int range; pressure stays an int.
 */
public record FluidStackNTM(Fluid type, long amount, int pressure) {

    /**
     * A missing "pressure" field decodes as 0, so data written without pressure still reads.
     */
    public static final Codec<FluidStackNTM> CODEC = RecordCodecBuilder.create(i -> i.group(
            BuiltInRegistries.FLUID.byNameCodec().fieldOf("type").forGetter(FluidStackNTM::type),
            Codec.LONG.fieldOf("amount").forGetter(FluidStackNTM::amount),
            Codec.INT.optionalFieldOf("pressure", 0).forGetter(FluidStackNTM::pressure)
    ).apply(i, FluidStackNTM::new));

    public static final StreamCodec<ByteBuf, FluidStackNTM> STREAM_CODEC = new StreamCodec<>() {
        @Override
        public FluidStackNTM decode(ByteBuf buf) {
            // Fields are read in the order encode writes them: the fluid's id as a string, then
            // the long amount, then the int pressure.
            Fluid type = BuiltInRegistries.FLUID.getValue(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf)));
            return new FluidStackNTM(type, buf.readLong(), buf.readInt());
        }

        @Override
        public void encode(ByteBuf buf, FluidStackNTM stack) {
            // The fluid goes over the wire by its registry id, so both sides must have the same
            // fluid registered.
            ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.FLUID.getKey(stack.type()).toString());
            buf.writeLong(stack.amount());
            buf.writeInt(stack.pressure());
        }
    };

    /**
     * A stack with no pressure, as layout and data code build for plain fluids.
     */
    public FluidStackNTM(Fluid type, long amount) {
        this(type, amount, 0);
    }
}
