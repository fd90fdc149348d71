/* Stand-in for the game's global position: a block position in a named dimension, compared by value. */
package net.minecraft.core;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
    /**
     * A pos list shorter than three throws here, where the game's BlockPos codec returns a decode
     * error.
     */
    public static final Codec<GlobalPos> CODEC = RecordCodecBuilder.create(i -> i.group(
            ResourceLocation.CODEC.xmap(id -> ResourceKey.create(Registries.DIMENSION, id), ResourceKey::location).fieldOf("dimension").forGetter(GlobalPos::dimension),
            Codec.INT.listOf().xmap(xyz -> new BlockPos(xyz.get(0), xyz.get(1), xyz.get(2)), pos -> List.of(pos.getX(), pos.getY(), pos.getZ()))
                    .fieldOf("pos").forGetter(GlobalPos::pos)).apply(i, GlobalPos::of));

    public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos.immutable()); }
}
