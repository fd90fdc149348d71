/*
 * The aftermath of an asteroid impact, kept in the overworld's data storage: the dust in the sky
 * and the fires burning, each from 0 (none) to 1. There is no such data until an impact makes it.
 */
package com.selnera.saveddata;

import com.selnera.backport.SavedDataCompat;
import com.selnera.backport.SavedDataType;
import com.selnera.lib.Library;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.server.level.ServerLevel;

import org.jspecify.annotations.Nullable;

public final class TomSaveData extends SavedDataCompat {

    public static final Codec<TomSaveData> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.FLOAT.fieldOf("dust").forGetter(d -> d.dust),
            Codec.FLOAT.fieldOf("fire").forGetter(d -> d.fire)
    ).apply(i, TomSaveData::new));

    public static final SavedDataType<TomSaveData> TYPE = new SavedDataType<>(Library.id("impact"), TomSaveData::new, CODEC, null);

    public float dust;
    public float fire;

    public TomSaveData() {}

    private TomSaveData(float dust, float fire) {
        this.dust = dust;
        this.fire = fire;
    }

    /** The impact data of the level's server, or null when no impact has happened. */
    public static @Nullable TomSaveData published(ServerLevel level) {
        return SavedDataType.get(level.getServer().overworld().getDataStorage(), TYPE);
    }
}
