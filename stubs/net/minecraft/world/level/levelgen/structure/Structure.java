/*
 * Stand-in for the game's structure: a kind of structure with its settings (the biomes it may
 * start in). Asked with a generation context for a chunk, it gives where it starts there and the
 * pieces it is made of, or nothing.
 */
package net.minecraft.world.level.levelgen.structure;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.LevelHeightAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public abstract class Structure {
    /** A structure read from data by its "type", its structure type's id. */
    public static final Codec<Structure> DIRECT_CODEC = BuiltInRegistries.STRUCTURE_TYPE.byNameCodec().dispatch("type", Structure::type, StructureType::codec);

    /** The settings shared by every kind of structure; the stand-in keeps the biomes it may start in. */
    public record StructureSettings(HolderSet<Biome> biomes) {
        public static final MapCodec<StructureSettings> CODEC = RecordCodecBuilder.mapCodec(i -> i.group(
                Biome.LIST_CODEC.fieldOf("biomes").forGetter(StructureSettings::biomes)
        ).apply(i, StructureSettings::new));
    }

    /** What a structure is asked with for one chunk. */
    public record GenerationContext(ChunkGenerator chunkGenerator, RandomState randomState, StructureTemplateManager structureTemplateManager,
                                    long seed, ChunkPos chunkPos, LevelHeightAccessor heightAccessor) {}

    /** Where a structure starts, and how its pieces are made. */
    public record GenerationStub(BlockPos position, Consumer<StructurePiecesBuilder> generator) {}

    protected final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** A codec of a structure kind whose only fields are the shared settings. */
    public static <S extends Structure> MapCodec<S> simpleCodec(Function<StructureSettings, S> factory) {
        return StructureSettings.CODEC.xmap(factory, structure -> structure.settings);
    }

    /** Where the structure starts in the context's chunk, or empty when it does not start there. */
    protected abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();
}
