/*
 * The satellites in orbit of one level, by frequency, kept in that level's data storage. Marking
 * the data dirty (a satellite was added, changed or lost) tells the CHANGED hooks. Addons may
 * answer which level's data serves a position (AT). Only each satellite's kind is written to disk.
 */
package com.selnera.saveddata;

import com.mojang.serialization.Codec;
import com.selnera.backport.SavedDataCompat;
import com.selnera.backport.SavedDataType;
import com.selnera.lib.Library;
import com.selnera.registration.ExtensionPoint;
import com.selnera.saveddata.satellites.Satellite;
import com.selnera.saveddata.satellites.SatelliteType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.server.level.ServerLevel;

public final class SatelliteSavedData extends SavedDataCompat {

    /** Frequency (as text) to kind name; the carried components stay in memory only. */
    private static final Codec<SatelliteSavedData> CODEC = Codec.unboundedMap(Codec.STRING, Codec.STRING).xmap(saved -> {
        SatelliteSavedData data = new SatelliteSavedData();
        saved.forEach((freq, type) -> data.sats.put(Integer.parseInt(freq),
                new Satellite(SatelliteType.valueOf(type.toUpperCase(Locale.ROOT)), DataComponentMap.builder().build())));
        return data;
    }, data -> {
        Map<String, String> saved = new HashMap<>();
        data.sats.forEach((freq, sat) -> saved.put(String.valueOf(freq), sat.type().getSerializedName()));
        return saved;
    });

    private static final SavedDataType<SatelliteSavedData> TYPE = new SavedDataType<>(Library.id("satellites"), SatelliteSavedData::new, CODEC, null);

    /** Which level's satellite data serves a position, per addon. */
    public static final ExtensionPoint<Lookup> AT = new ExtensionPoint<>();
    /** Told each time any level's satellite data changes. */
    public static final ExtensionPoint<Runnable> CHANGED = new ExtensionPoint<>();

    public final Map<Integer, Satellite> sats = new HashMap<>();

    public static SatelliteSavedData get(ServerLevel level) {
        return SavedDataType.computeIfAbsent(level.getDataStorage(), TYPE);
    }

    @Override
    public void setDirty() {
        super.setDirty();
        CHANGED.values().forEach(Runnable::run);
    }

    @FunctionalInterface
    public interface Lookup {
        SatelliteSavedData at(ServerLevel level, int x, int z);
    }
}
