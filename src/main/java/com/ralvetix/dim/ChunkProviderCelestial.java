/*
 * The chunk generator every celestial body's terrain runs on. Each chunk is first built as a block
 * buffer (256 columns of 256 levels, index ((z & 15) * 16 + (x & 15)) * 256 + y, null for air):
 * the body's stone up to a height shaped by the biomes and 3D noise, its sea block below the sea
 * level, then the subclass's shapeBeforeSurface, then each column's biome surface pass.
 * Subclasses run their carvers and pockets over that buffer in getChunkPrimer. Decoration runs the
 * strata and the ore generators of the body. The world seed arrives through createState.
 */
package com.ralvetix.dim;

import com.ralvetix.dim.legacy.LegacyDecorWorld;
import com.ralvetix.dim.legacy.LegacyWorld;
import com.ralvetix.dim.legacy.NoiseGeneratorPerlin;
import com.ralvetix.dim.noise.DoublePerlinNoiseSampler;

import java.util.Random;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeSource;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.chunk.ChunkGeneratorStructureState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

import org.jspecify.annotations.Nullable;

public abstract class ChunkProviderCelestial extends ChunkGenerator implements LegacyWorld {

    private static final int HEIGHT = 256;
    /** Where the ground of a biome with root height 0 lies, and how far one unit of root height moves it. */
    private static final double BASE_HEIGHT = 64.0D;
    private static final double ROOT_SCALE = 24.0D;

    /** The body's ground; carvers and ores look for it. */
    protected Block stoneBlock = Blocks.STONE;
    /** What fills the hollows below the sea level; null for a body without a sea. */
    protected @Nullable Block seaBlock;
    protected int seaLevel = 63;
    /**
     * Whether the terrain noise is clamped to -1..1 before it is scaled by the biome's height
     * variation; without it rare strong noise throws up taller spikes and deeper cuts.
     */
    protected boolean reclamp = true;

    private long seed;
    private boolean seeded;
    private DoublePerlinNoiseSampler terrainNoise;
    private NoiseGeneratorPerlin surfaceNoise;
    private Climate.Sampler sampler = new Climate.Sampler();

    protected ChunkProviderCelestial(BiomeSource biomeSource) {
        super(biomeSource);
    }

    /** Binds the world seed: to the celestial biome source, the terrain noise and the subclass. */
    @Override
    public ChunkGeneratorStructureState createState(RandomState randomState, long seed) {
        sampler = randomState.sampler();
        bindSeed(seed);
        return super.createState(randomState, seed);
    }

    private synchronized void bindSeed(long seed) {
        if (biomeSource instanceof WorldChunkManagerCelestial celestial) {
            celestial.prepare(seed);
        }
        Random random = new Random(seed);
        terrainNoise = new DoublePerlinNoiseSampler(random, 4);
        surfaceNoise = new NoiseGeneratorPerlin(random, 4);
        this.seed = seed;
        this.seeded = true;
        onSeed(seed);
    }

    /** Called with the world seed before any chunk is built, and again whenever the seed is bound anew. */
    protected void onSeed(long seed) {
    }

    /** Runs on the filled buffer before the biome surface pass; biomes are the chunk's 16 x 16, x fastest. */
    protected void shapeBeforeSurface(int chunkX, int chunkZ, BlockState[] buffer, BiomeGenBaseCelestial[] biomes) {
    }

    /** Builds a new block buffer of the chunk: terrain, sea, early shaping and surface. */
    public BlockState[] getChunkPrimer(int chunkX, int chunkZ) {
        if (!seeded) {
            throw new IllegalStateException(getClass().getSimpleName() + " asked for a chunk before it got the world seed");
        }
        int x0 = chunkX * 16;
        int z0 = chunkZ * 16;
        BlockState[] buffer = new BlockState[256 * HEIGHT];
        // the biomes from 8 blocks around the chunk, for the height blend
        BiomeGenBaseCelestial[] wide = loadBlockGeneratorData(x0 - 8, z0 - 8, 33, 33);
        double[] density = densities(x0, z0, wide);

        BlockState stone = stoneBlock.defaultBlockState();
        BlockState sea = seaBlock == null ? null : seaBlock.defaultBlockState();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int column = (z * 16 + x) * HEIGHT;
                for (int y = 0; y < HEIGHT; y++) {
                    if (interpolate(density, x, y, z) > 0.0D) {
                        buffer[column + y] = stone;
                    } else if (y < seaLevel) {
                        buffer[column + y] = sea;
                    }
                }
            }
        }

        BiomeGenBaseCelestial[] biomes = new BiomeGenBaseCelestial[256];
        for (int z = 0; z < 16; z++) {
            for (int x = 0; x < 16; x++) {
                biomes[x + z * 16] = wide[x + 8 + (z + 8) * 33];
            }
        }
        shapeBeforeSurface(chunkX, chunkZ, buffer, biomes);

        Random rand = new Random(chunkX * 341873128712L + chunkZ * 132897987541L ^ seed);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                double noise = surfaceNoise.getValue((x0 + x) * 0.0625D, (z0 + z) * 0.0625D) * 4.0D;
                biomes[x + z * 16].genTerrainBlocks(this, rand, buffer, x0 + x, z0 + z, noise);
            }
        }
        return buffer;
    }

    /**
     * The density at every fourth block across and every eighth up (5 x 33 x 5 points): positive is
     * ground. Each point blends the height of the 5 x 5 biomes around it, nearer ones weighing more.
     */
    private double[] densities(int x0, int z0, BiomeGenBaseCelestial[] wide) {
        double[] density = new double[5 * 5 * 33];
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 5; j++) {
                double root = 0.0D;
                double variation = 0.0D;
                double weights = 0.0D;
                for (int dx = -2; dx <= 2; dx++) {
                    for (int dz = -2; dz <= 2; dz++) {
                        BiomeGenBaseCelestial.Height height = wide[4 * (i + dx) + 8 + (4 * (j + dz) + 8) * 33].height();
                        double weight = 10.0D / Math.sqrt(dx * dx + dz * dz + 0.2D);
                        root += height.rootHeight() * weight;
                        variation += height.heightVariation() * weight;
                        weights += weight;
                    }
                }
                double surface = BASE_HEIGHT + root / weights * ROOT_SCALE;
                double amplitude = 2.0D + variation / weights * 40.0D;
                for (int k = 0; k < 33; k++) {
                    int y = k * 8;
                    double noise = terrainNoise.sample((x0 + 4 * i) / 64.0D, y / 32.0D, (z0 + 4 * j) / 64.0D);
                    if (reclamp) {
                        noise = Math.max(-1.0D, Math.min(1.0D, noise));
                    }
                    density[(i * 5 + j) * 33 + k] = surface + noise * amplitude - y;
                }
            }
        }
        return density;
    }

    private static double interpolate(double[] density, int x, int y, int z) {
        int i = x >> 2;
        int j = z >> 2;
        int k = y >> 3;
        double fx = (x & 3) / 4.0D;
        double fz = (z & 3) / 4.0D;
        double fy = (y & 7) / 8.0D;
        double c00 = lerp(fy, density[(i * 5 + j) * 33 + k], density[(i * 5 + j) * 33 + k + 1]);
        double c10 = lerp(fy, density[((i + 1) * 5 + j) * 33 + k], density[((i + 1) * 5 + j) * 33 + k + 1]);
        double c01 = lerp(fy, density[(i * 5 + j + 1) * 33 + k], density[(i * 5 + j + 1) * 33 + k + 1]);
        double c11 = lerp(fy, density[((i + 1) * 5 + j + 1) * 33 + k], density[((i + 1) * 5 + j + 1) * 33 + k + 1]);
        return lerp(fz, lerp(fx, c00, c10), lerp(fx, c01, c11));
    }

    private static double lerp(double t, double a, double b) {
        return a + t * (b - a);
    }

    /** The biomes of the rectangle whose lowest corner is block x, z; x runs fastest. */
    protected BiomeGenBaseCelestial[] loadBlockGeneratorData(int x, int z, int width, int length) {
        BiomeGenBaseCelestial[] out = new BiomeGenBaseCelestial[width * length];
        if (biomeSource instanceof WorldChunkManagerCelestial celestial) {
            int[] ids = celestial.loadBlockGeneratorData(x, z, width, length);
            for (int i = 0; i < ids.length; i++) {
                out[i] = BiomeGenBaseCelestial.getBiome(ids[i]);
            }
        } else {
            for (int j = 0; j < length; j++) {
                for (int i = 0; i < width; i++) {
                    out[i + j * width] = fromSource(x + i, z + j);
                }
            }
        }
        return out;
    }

    @Override
    public BiomeGenBaseCelestial getBiomeGenForCoords(int x, int z) {
        if (biomeSource instanceof WorldChunkManagerCelestial celestial) {
            return BiomeGenBaseCelestial.getBiome(celestial.getBiomeGenAt(x, z));
        }
        return fromSource(x, z);
    }

    /** For a biome source of data biomes: the celestial biome standing for the data biome there. */
    private BiomeGenBaseCelestial fromSource(int x, int z) {
        Holder<Biome> biome = biomeSource.getNoiseBiome(x >> 2, 0, z >> 2, sampler);
        BiomeGenBaseCelestial celestial = biome.unwrapKey().map(BiomeGenBaseCelestial::byKey).orElse(null);
        if (celestial == null) {
            throw new IllegalStateException(biome.unwrapKey().map(key -> key.location().toString()).orElse("a direct biome")
                    + " stands for no celestial biome");
        }
        return celestial;
    }

    @Override
    public long getSeed() {
        return seed;
    }

    @Override
    public Block getStoneBlock() {
        return stoneBlock;
    }

    @Override
    public @Nullable Block getSeaBlock() {
        return seaBlock;
    }

    @Override
    public int getSeaLevel() {
        return seaLevel;
    }

    @Override
    public CompletableFuture<ChunkAccess> fillFromNoise(RandomState randomState, ChunkAccess chunk) {
        ChunkPos pos = chunk.getPos();
        BlockState[] buffer = getChunkPrimer(pos.x, pos.z);
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                int column = (z * 16 + x) * HEIGHT;
                for (int y = 0; y < HEIGHT; y++) {
                    BlockState state = buffer[column + y];
                    if (state != null && !state.isAir()) {
                        chunk.setBlockState(new BlockPos(pos.getMinBlockX() + x, y, pos.getMinBlockZ() + z), state, false);
                    }
                }
            }
        }
        return CompletableFuture.completedFuture(chunk);
    }

    /**
     * Decorates the chunk in a body with a registered provider: first the strata (given the chunk's
     * lowest block corner), then the ore generators (given the chunk's indices). Both place around
     * 8 blocks into the chunks beyond, which have their terrain by then.
     */
    @Override
    public void applyBiomeDecoration(WorldGenLevel level, ChunkAccess chunk) {
        if (WorldProviderCelestial.of(level.getLevel()) == null) {
            return;
        }
        ChunkPos pos = chunk.getPos();
        LegacyDecorWorld world = new LegacyDecorWorld(level, this);
        Random rand = new Random(level.getSeed() ^ (pos.x * 0x4F9939F508L + pos.z * 0x1EF1565BD5L));
        CelestialStrata.generate(world, rand, pos.getMinBlockX(), pos.getMinBlockZ());
        WorldGeneratorCelestial.generateWorld(level.getLevel().dimension(), pos.x, pos.z, world);
    }

    @Override
    public int getMinY() {
        return 0;
    }

    @Override
    public int getGenDepth() {
        return HEIGHT;
    }

    @Override
    public int getBaseHeight(int x, int z, Heightmap.Types type, LevelHeightAccessor level, RandomState randomState) {
        BlockState[] buffer = getChunkPrimer(x >> 4, z >> 4);
        int column = ((z & 15) * 16 + (x & 15)) * HEIGHT;
        for (int y = HEIGHT - 1; y >= 0; y--) {
            BlockState state = buffer[column + y];
            if (type.isOpaque().test(state == null ? Blocks.AIR.defaultBlockState() : state)) {
                return y + 1;
            }
        }
        return getMinY();
    }
}
