/*
 * Registers the chunk generator codecs of the bodies under their ids ("ralvetix:dres"), so that a
 * dimension's data can name its generator type. Entries go through the mod's registrar and are
 * made when the loader posts the chunk-generator registry's registration event.
 */
package com.ralvetix.dim;

import com.ralvetix.RalveTix;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.chunk.ChunkGenerator;

public final class SpaceChunkGenerators {

    private SpaceChunkGenerators() {
    }

    /** Declares the codec under id, which must be in the mod's namespace. */
    public static void register(String id, MapCodec<? extends ChunkGenerator> codec) {
        ResourceLocation location = ResourceLocation.parse(id);
        if (!location.getNamespace().equals(RalveTix.MODID)) {
            throw new IllegalArgumentException(id + " is not in the " + RalveTix.MODID + " namespace");
        }
        RalveTix.REG.entry(Registries.CHUNK_GENERATOR, location.getPath(), () -> codec);
    }
}
