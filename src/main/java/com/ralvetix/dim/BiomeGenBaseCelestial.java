/*
 * A celestial body's biome as its terrain generator knows it: a number the biome layers emit, the
 * key of the data biome it stands for (ralvetix:<name>), its terrain height, its top and filler
 * blocks, and the surface pass that lays them on one column of a chunk's block buffer. Each biome
 * registers itself under its number and key when made, so getBiome gives back the same object.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.legacy.LegacyWorld;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jspecify.annotations.Nullable;

public class BiomeGenBaseCelestial {

    private static final Map<Integer, BiomeGenBaseCelestial> BY_ID = new HashMap<>();
    private static final Map<ResourceKey<Biome>, BiomeGenBaseCelestial> BY_KEY = new HashMap<>();

    /**
     * The terrain's base height and how far it strays from it, in the units the chunk generator
     * scales: 0 is about sea level, -1 a deep basin, 0.5 high hills.
     */
    public record Height(float rootHeight, float heightVariation) {}

    public final int id;
    public final ResourceKey<Biome> key;
    public String biomeName;
    private Height height = new Height(0.1F, 0.2F);
    /** The surface block, and the block under it; a null one leaves the stone bare. */
    public @Nullable Block topBlock;
    public @Nullable Block fillerBlock;

    protected BiomeGenBaseCelestial(String name, int id) {
        this.id = id;
        this.key = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("ralvetix", name));
        this.biomeName = name;
        synchronized (BY_ID) {
            if (BY_ID.containsKey(id)) {
                throw new IllegalStateException("biome number " + id + " is taken by " + BY_ID.get(id).key.location());
            }
            BY_ID.put(id, this);
            BY_KEY.put(key, this);
        }
    }

    /** The biome registered under the number; an unknown number throws. */
    public static BiomeGenBaseCelestial getBiome(int id) {
        BiomeGenBaseCelestial biome;
        synchronized (BY_ID) {
            biome = BY_ID.get(id);
        }
        if (biome == null) {
            throw new IllegalArgumentException("no celestial biome has the number " + id);
        }
        return biome;
    }

    /** The biome standing for the data biome with that key, or null. */
    static @Nullable BiomeGenBaseCelestial byKey(ResourceKey<Biome> key) {
        synchronized (BY_ID) {
            return BY_KEY.get(key);
        }
    }

    public void setBiomeName(String name) {
        this.biomeName = name;
    }

    public void setHeight(Height height) {
        this.height = height;
    }

    Height height() {
        return height;
    }

    /**
     * Lays the surface on the column at block x, z of the buffer (256 columns, each column's heights
     * one after another). Going down, the first stone under air or the sea becomes the top block
     * (the filler below the sea level), and the next few stones the filler; noise, the surface
     * depth noise, sets how many. The lowest one to five levels become bedrock.
     */
    public void genTerrainBlocks(LegacyWorld world, Random rand, BlockState[] blocks, int x, int z, double noise) {
        Block stone = world.getStoneBlock();
        Block sea = world.getSeaBlock();
        int seaLevel = world.getSeaLevel();
        int height = blocks.length / 256;
        int column = ((z & 15) * 16 + (x & 15)) * height;
        int depth = (int) (noise / 3.0D + 3.0D + rand.nextDouble() * 0.25D);
        int floor = rand.nextInt(5);
        int run = -1;
        for (int y = height - 1; y >= 0; y--) {
            int index = column + y;
            if (y <= floor) {
                blocks[index] = Blocks.BEDROCK.defaultBlockState();
                continue;
            }
            BlockState state = blocks[index];
            if (state == null || state.isAir() || sea != null && state.is(sea)) {
                run = -1;
                continue;
            }
            if (!state.is(stone)) {
                continue;
            }
            if (run == -1) {
                run = Math.max(depth, 0);
                Block surface = y >= seaLevel - 1 ? topBlock : fillerBlock;
                if (depth > 0 && surface != null) {
                    blocks[index] = surface.defaultBlockState();
                }
            } else if (run > 0) {
                run--;
                if (fillerBlock != null) {
                    blocks[index] = fillerBlock.defaultBlockState();
                }
            }
        }
    }
}
