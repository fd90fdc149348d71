/*
 * Leaning rock spires rising from a little under the sea level: one chunk in rarity holds a spire's
 * foot, up to maxRadius wide. It narrows to a point maxPoint times its radius high and leans up to
 * maxTilt radii sideways, along a curve when curve is set. Noise above the threshold eats holes
 * into it. Spires fill only air and sea, and their highest block in each column is regolith.
 */
package com.ralvetix.dim.mapgen;

import com.ralvetix.dim.legacy.MapGenBase;
import com.ralvetix.dim.noise.DoublePerlinNoiseSampler;

import java.util.Random;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MapGenTiltedSpires extends MapGenBase {

	public Block rock = Blocks.STONE;
	public Block regolith = Blocks.GRAVEL;
	public boolean curve;
	public float maxPoint = 4.0F;
	public float maxTilt = 2.0F;

	private final DoublePerlinNoiseSampler noise;
	private final int rarity;
	private final int maxRadius;
	private final float threshold;

	public MapGenTiltedSpires(DoublePerlinNoiseSampler noise, int rarity, int maxRadius, float threshold) {
		this.noise = noise;
		this.rarity = rarity;
		this.maxRadius = maxRadius;
		this.threshold = threshold;
		this.range = 4;
	}

	/** The noise the spires of one world seed share. */
	public static DoublePerlinNoiseSampler noise(long seed) {
		return new DoublePerlinNoiseSampler(new Random(seed ^ 0x2F1A3C5B7D9E0F11L), 2);
	}

	@Override
	protected void recursiveGenerate(Random rand, int sourceX, int sourceZ, int chunkX, int chunkZ, BlockState[] blocks) {
		if(rand.nextInt(rarity) != 0) return;
		double footX = sourceX * 16 + rand.nextInt(16);
		double footZ = sourceZ * 16 + rand.nextInt(16);
		double radius = maxRadius * (0.5D + rand.nextDouble() * 0.5D);
		int tall = (int) (radius * maxPoint * (0.5D + rand.nextDouble() * 0.5D));
		double lean = maxTilt * radius * rand.nextDouble();
		double yaw = rand.nextDouble() * Math.PI * 2.0D;
		int base = worldObj.getSeaLevel() - 4 - rand.nextInt(4);
		int height = blocks.length / 256;

		for(int x = 0; x < 16; x++) {
			for(int z = 0; z < 16; z++) {
				int bx = chunkX * 16 + x;
				int bz = chunkZ * 16 + z;
				int column = (z * 16 + x) * height;
				int highest = -1;
				for(int h = 0; h < tall && base + h < height - 1; h++) {
					double t = (double) h / tall;
					double offset = lean * (curve ? t * t : t);
					double dx = bx + 0.5D - (footX + Math.cos(yaw) * offset);
					double dz = bz + 0.5D - (footZ + Math.sin(yaw) * offset);
					double r = radius * (1.0D - t);
					if(dx * dx + dz * dz >= r * r) continue;
					int y = base + h;
					if(noise.sample(bx / 8.0D, y / 8.0D, bz / 8.0D) > threshold) continue;
					BlockState state = blocks[column + y];
					if(state == null || state.isAir() || state.is(worldObj.getSeaBlock() == null ? Blocks.AIR : worldObj.getSeaBlock())) {
						blocks[column + y] = rock.defaultBlockState();
						highest = y;
					}
				}
				if(highest >= 0 && blocks[column + highest + 1] == null) blocks[column + highest] = regolith.defaultBlockState();
			}
		}
	}
}
