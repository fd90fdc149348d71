/*
 * Keeps the air of sealed volumes inside the celestial worlds, chunk by chunk: the blobs at a
 * position, the atmosphere there (a sealed blob's, else the open body's), whether a living entity
 * can breathe it, and whether an atmosphere holds enough pressure to keep liquids from boiling away.
 */
package com.ralvetix.handler.atmosphere;

import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.trait.CBT_Atmosphere;
import com.ralvetix.inventory.fluid.FluidsSpace;
import com.selnera.inventory.fluid.NTMFluids;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class ChunkAtmosphereHandler {

	/** The sealed blobs of each level, listed under every chunk their volume touches. */
	private final Map<ResourceKey<Level>, Map<ChunkPos, List<AtmosphereBlob>>> blobs = new HashMap<>();

	private static ChunkPos chunk(BlockPos pos) {
		return new ChunkPos(pos.getX() >> 4, pos.getZ() >> 4);
	}

	/** Seals a volume: the blob is listed in the chunks of its blocks. */
	public void addBlob(ServerLevel level, AtmosphereBlob blob) {
		Map<ChunkPos, List<AtmosphereBlob>> chunks = blobs.computeIfAbsent(level.dimension(), k -> new HashMap<>());
		for(BlockPos pos : blob.volume) {
			List<AtmosphereBlob> list = chunks.computeIfAbsent(chunk(pos), k -> new ArrayList<>());
			if(!list.contains(blob)) list.add(blob);
		}
	}

	/** The sealed blobs whose volume holds pos. */
	public List<AtmosphereBlob> getBlobs(ServerLevel level, BlockPos pos) {
		List<AtmosphereBlob> found = new ArrayList<>();
		for(AtmosphereBlob blob : blobs.getOrDefault(level.dimension(), Map.of()).getOrDefault(chunk(pos), List.of()))
			if(blob.volume.contains(pos)) found.add(blob);
		return found;
	}

	/** True when pos is inside a sealed volume. */
	public boolean hasAtmosphere(ServerLevel level, BlockPos pos) {
		return !getBlobs(level, pos).isEmpty();
	}

	/** The atmosphere of the sealed volume at pos, else the body's open atmosphere (none in orbit). */
	public @Nullable CBT_Atmosphere getAtmosphere(ServerLevel level, BlockPos pos) {
		List<AtmosphereBlob> sealed = getBlobs(level, pos);
		if(!sealed.isEmpty()) return sealed.get(0).atmosphere;
		return CelestialBody.inOrbit(level) ? null : CelestialBody.getTrait(level, CBT_Atmosphere.class);
	}

	/** Whether the air at the entity's eyes is breathable; clients always breathe. */
	public boolean canBreathe(LivingEntity entity) {
		if(!(entity.level() instanceof ServerLevel level)) return true;
		return canBreathe(getAtmosphere(level, new BlockPos((int) Math.floor(entity.getX()), (int) Math.floor(entity.getEyeY()), (int) Math.floor(entity.getZ()))));
	}

	/** Whether the atmosphere holds 0.19 of Earth air or 0.09 of oxygen. */
	public boolean canBreathe(@Nullable CBT_Atmosphere air) {
		return air != null && (air.hasFluid(FluidsSpace.earthair(), 0.19) || air.hasFluid(NTMFluids.OXYGEN, 0.09));
	}

	/** A block changed at pos. Least behaviour: a change inside a sealed volume, or a wall beside it opened, breaks its seal, and the blob goes. */
	public void blockChanged(ServerLevel level, BlockPos pos, BlockState oldState, BlockState newState) {
		List<AtmosphereBlob> broken = getBlobs(level, pos);
		if(newState.isAir()) for(Direction side : Direction.values()) broken.addAll(getBlobs(level, pos.relative(side)));
		if(broken.isEmpty()) return;
		for(List<AtmosphereBlob> list : blobs.get(level.dimension()).values()) list.removeAll(broken);
	}

	/** Grass spreading from a fertilised block: the block grows over dirt around it, as below. */
	public void addGrowth(ServerLevel level, Block block, int x, int y, int z, int a, int b) {
		addGrowth(level, Blocks.DIRT, block, x, y, z, a, b);
	}

	/** Growth where a block turned from one into another: each from block within a across and b up or down turns to. Least behaviour: a and b are read as the two reaches. */
	public void addGrowth(ServerLevel level, Block from, Block to, int x, int y, int z, int a, int b) {
		for(int i = -a; i <= a; i++) for(int j = -b; j <= b; j++) for(int k = -a; k <= a; k++) {
			BlockPos pos = new BlockPos(x + i, y + j, z + k);
			if(level.getBlockState(pos).is(from)) level.setBlockAndUpdate(pos, to.defaultBlockState());
		}
	}

	/** Whether the atmosphere keeps liquids: a pressure above 0.2 atmospheres, where water stops evaporating. */
	public boolean hasLiquidPressure(@Nullable CBT_Atmosphere atmosphere) {
		return atmosphere != null && atmosphere.getPressure() > 0.2;
	}
}
