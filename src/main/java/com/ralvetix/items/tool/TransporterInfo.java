/*
 * What the linker screen is told about one transporter: the dimension it stands in and its core
 * position, written to and read from a packet in that order.
 */
package com.ralvetix.items.tool;

import com.ralvetix.blockentity.machine.BlockEntityTransporterBase;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.Utf8String;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record TransporterInfo(ResourceKey<Level> dimension, BlockPos pos) {

	public static TransporterInfo from(ResourceKey<Level> dimension, BlockEntityTransporterBase transporter) {
		return new TransporterInfo(dimension, transporter.getBlockPos());
	}

	public static TransporterInfo read(ByteBuf buf) {
		ResourceKey<Level> dimension = ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(Utf8String.read(buf, 32767)));
		return new TransporterInfo(dimension, new BlockPos(buf.readInt(), buf.readInt(), buf.readInt()));
	}

	public void write(ByteBuf buf) {
		Utf8String.write(buf, dimension.location().toString(), 32767);
		buf.writeInt(pos.getX());
		buf.writeInt(pos.getY());
		buf.writeInt(pos.getZ());
	}
}
