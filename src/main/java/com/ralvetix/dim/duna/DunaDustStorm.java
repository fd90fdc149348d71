/*
 * Keeps Duna's dust-storm state as per-level saved data: a countdown timer and an intensity, both
 * written by the codec. Each tick call counts down the timer. When the timer runs out, the state
 * switches between a calm phase with intensity 0 and a storm of random strength, and the data is
 * marked dirty. The server sends the intensity to clients in a sync payload, whose handler writes
 * the static clientIntensity field.
 */
package com.ralvetix.dim.duna;

import com.selnera.backport.SavedDataCompat;
import com.selnera.backport.SavedDataType;
import com.selnera.packet.PacketWire;
import com.ralvetix.dim.SpaceDimensions;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;

public final class DunaDustStorm extends SavedDataCompat {

    public static final Codec<DunaDustStorm> CODEC = RecordCodecBuilder.create(i -> i.group(
        Codec.INT.fieldOf("dustStormTimer").forGetter(s -> s.timer),
        Codec.FLOAT.fieldOf("dustStormIntensity").forGetter(s -> s.intensity)
    ).apply(i, DunaDustStorm::new));

    public static final SavedDataType<DunaDustStorm> TYPE = new SavedDataType<>(
        ResourceLocation.fromNamespaceAndPath("ralvetix", "duna_dust_storm"),
        DunaDustStorm::new, CODEC, null);

    /**
     * A client-side copy written only by the payload handler; it is static, so it is shared across
     * all levels.
     */
    public static float clientIntensity;

    public int timer;
    /**
     * A fresh instance starts at intensity 1 with timer 0, so its first tick switches straight to
     * calm.
     */
    public float intensity = 1;

    public DunaDustStorm() {}

    DunaDustStorm(int timer, float intensity) {
        this.timer = timer;
        this.intensity = intensity;
    }

    public static DunaDustStorm get(ServerLevel level) {
        return SavedDataType.computeIfAbsent(level.getDataStorage(), TYPE);
    }

    public static void sync(ServerPlayer player, ServerLevel level) {
        // Players in any other dimension receive nothing.
        if(level.dimension() == SpaceDimensions.DUNA)
            PacketWire.sendTo(new DunaStormSyncPayload(get(level).intensity), player);
    }

    static void broadcast(ServerLevel duna) {
        PacketWire.sendToDimension(new DunaStormSyncPayload(get(duna).intensity), duna);
    }

    public boolean darkensDay() {
        // Storms rolled by tick range from 0.25 up to but not including 1.0, and calm is 0, so
        // every rolled storm passes this threshold.
        return intensity >= 0.2F;
    }

    void tick(RandomSource rand) {
        if (timer <= 0) {
            // An intensity of at least 0.05 ends a storm and starts a calm of 12000 to 179999
            // calls. Otherwise a storm starts, with intensity 0.25 to under 1.0 and a length of
            // 12000 to 23999 calls; for example, nextFloat 0.5 gives 0.625.
            if (intensity >= 0.05F) {
                intensity = 0;
                timer = rand.nextInt(168000) + 12000;
            } else {
                intensity = rand.nextFloat() * .75F + .25F;
                timer = rand.nextInt(12000) + 12000;
            }
        }
        // The timer is also decremented on the call that reset it, so a phase set to N covers
        // exactly N calls, that call included.
        timer--;
        // The timer changes on every call, so the data is always dirty.
        setDirty();
    }

    void clear(RandomSource rand) {
        // Uses the same calm reset as tick but does not send anything to clients.
        intensity = 0;
        timer = rand.nextInt(168000) + 12000;
        setDirty();
    }
}
