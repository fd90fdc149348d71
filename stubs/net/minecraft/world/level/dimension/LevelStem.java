/*
 * Stand-in for the game's dimension entry, read from data/<namespace>/dimension/<path>.json: the
 * id of its dimension type and its chunk generator, e.g.
 * {"type": "ralvetix:celestial", "generator": {"type": "ralvetix:dres", "biome_source": {...}}}.
 * The stand-in keeps the type as an id only.
 */
package net.minecraft.world.level.dimension;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;

public record LevelStem(ResourceLocation type, ChunkGenerator generator) {
    public static final Codec<LevelStem> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.fieldOf("type").forGetter(LevelStem::type),
            ChunkGenerator.CODEC.fieldOf("generator").forGetter(LevelStem::generator)
    ).apply(i, LevelStem::new));
}
