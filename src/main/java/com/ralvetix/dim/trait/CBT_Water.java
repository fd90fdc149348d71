/*
 * A body's water table: the fluid its ground holds, which infinite water containers draw on.
 */
package com.ralvetix.dim.trait;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class CBT_Water extends CelestialBodyTrait {

    public Fluid fluid;

    public CBT_Water() {}

    public CBT_Water(Fluid fluid) {
        this.fluid = fluid;
    }

    /** The fluid travels as its registry id. */
    @Override
    public void writeToBytes(ByteBuf buf) {
        ByteBufCodecs.STRING_UTF8.encode(buf, BuiltInRegistries.FLUID.getKey(fluid).toString());
    }

    @Override
    public void readFromBytes(ByteBuf buf) {
        fluid = BuiltInRegistries.FLUID.getValue(ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf)));
    }
}
