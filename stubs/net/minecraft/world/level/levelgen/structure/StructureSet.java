/* Stand-in for the game's structure set: structures by id (tried in order, not by weight) and their random spread placement. */
package net.minecraft.world.level.levelgen.structure;

import java.util.List;
import java.util.Random;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.RegistryDataLoader;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.structure.pieces.StructurePiecesBuilder;

/**
 * Rebuilds a start's pieces for each chunk reaching it, unlike the game, which keeps every start
 * in its chunk; only spacing, separation and salt are read: no spread type, frequency or exclusion
 * zone.
 */
public record StructureSet(List<ResourceLocation> structures, Spread placement) {
    public record Spread(int spacing, int separation, int salt) {}

    public static final Codec<StructureSet> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.fieldOf("structure").codec().listOf().fieldOf("structures").forGetter(StructureSet::structures),
            RecordCodecBuilder.<Spread>create(p -> p.group(Codec.INT.fieldOf("spacing").forGetter(Spread::spacing),
                    Codec.INT.fieldOf("separation").forGetter(Spread::separation), Codec.INT.fieldOf("salt").forGetter(Spread::salt))
                    .apply(p, Spread::new)).fieldOf("placement").forGetter(StructureSet::placement)
    ).apply(i, StructureSet::new));

    /** The context's chunk draws its part of each structure started within 8 chunks of it. */
    public void place(Structure.GenerationContext context, WorldGenLevel level, RandomSource random) {
        List<Structure> kinds = structures.stream().map(id -> RegistryDataLoader.load(Registries.STRUCTURE, id, Structure.DIRECT_CODEC).getOrThrow()).toList();
        for (int dx = -8; dx <= 8; dx++) for (int dz = -8; dz <= 8; dz++) place(new Structure.GenerationContext(context.chunkGenerator(), context.randomState(),
                context.structureTemplateManager(), context.seed(), new ChunkPos(context.chunkPos().x + dx, context.chunkPos().z + dz), context.heightAccessor()), kinds, context.chunkPos(), level, random);
    }

    /** Each square of spacing chunks picks one at a seeded spot; there the first structure that starts places its pieces. */
    private void place(Structure.GenerationContext context, List<Structure> kinds, ChunkPos drawn, WorldGenLevel level, RandomSource random) {
        int chunkX = context.chunkPos().x, chunkZ = context.chunkPos().z, spacing = placement.spacing, gap = spacing - placement.separation;
        int x = Math.floorDiv(chunkX, spacing), z = Math.floorDiv(chunkZ, spacing);
        Random spot = new Random(x * 341873128712L + z * 132897987541L + context.seed() + placement.salt);
        // Spacing need not exceed separation here, unlike the game's codec; a gap under 1 makes
        // nextInt throw.
        if (chunkX != x * spacing + spot.nextInt(gap) | chunkZ != z * spacing + spot.nextInt(gap)) return;
        for (Structure kind : kinds) {
            var stub = kind.findGenerationPoint(context);
            if (stub.isEmpty()) continue;
            StructurePiecesBuilder pieces = new StructurePiecesBuilder();
            stub.get().generator().accept(pieces);
            pieces.pieces().forEach(piece -> piece.postProcess(level, context.chunkGenerator(), random, drawn, stub.get().position()));
            return;
        }
    }
}
