/*
 * Makes a recipe serializer from a data codec and a network codec.
 */
package com.selnera.backport;

import com.mojang.serialization.MapCodec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;

public final class RecipeSerializers {

    private RecipeSerializers() {}

    /**
     * Builds the serializer as an anonymous class that closes over the two codecs, so a recipe
     * kind needs no serializer class of its own. Both getters return exactly the instances passed
     * in: the map codec reads recipe data and the stream codec carries recipes over the network.
     */
    public static <R extends Recipe<?>> RecipeSerializer<R> of(MapCodec<R> codec, StreamCodec<RegistryFriendlyByteBuf, R> streamCodec) {
        return new RecipeSerializer<>() {
            @Override
            public MapCodec<R> codec() {
                return codec;
            }

            @Override
            public StreamCodec<RegistryFriendlyByteBuf, R> streamCodec() {
                return streamCodec;
            }
        };
    }
}
