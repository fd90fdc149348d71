/*
 * Stand-in for the game's structure piece: one part of a generated structure, of a piece type that
 * can load it back from the tag it saves, placed chunk by chunk.
 */
package net.minecraft.world.level.levelgen.structure;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceSerializationContext;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePieceType;

public abstract class StructurePiece {
    private final StructurePieceType type;

    protected StructurePiece(StructurePieceType type) {
        this.type = type;
    }

    /** A piece being loaded from its saved tag; the tag's own fields are read by the subclass. */
    protected StructurePiece(StructurePieceType type, CompoundTag tag) {
        this.type = type;
    }

    public StructurePieceType getType() { return type; }

    /** The tag the piece is saved as. */
    public final CompoundTag createTag(StructurePieceSerializationContext context) {
        CompoundTag tag = new CompoundTag();
        addAdditionalSaveData(context, tag);
        return tag;
    }

    protected abstract void addAdditionalSaveData(StructurePieceSerializationContext context, CompoundTag tag);

    /** Places the part of the piece inside the chunk. */
    public abstract void postProcess(WorldGenLevel level, ChunkGenerator generator, RandomSource random, ChunkPos chunkPos, BlockPos pivot);
}
