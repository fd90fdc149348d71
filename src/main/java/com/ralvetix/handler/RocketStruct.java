/*
 * A rocket design: the capsule on top, the stages below it (each a list of parts, top stage
 * first), and for a satellite capsule the frequency (0 = none) and orbit it is launched with.
 * Kept on custom rocket items; copy gives an independent design.
 */
package com.ralvetix.handler;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.ralvetix.saveddata.satellites.SatelliteOrbit;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import org.jspecify.annotations.Nullable;

public class RocketStruct {

    public static final Codec<RocketStruct> CODEC = RecordCodecBuilder.create(i -> i.group(
            RocketPart.CODEC.optionalFieldOf("capsule").forGetter(rocket -> Optional.ofNullable(rocket.capsule)),
            RocketPart.CODEC.listOf().listOf().fieldOf("stages").forGetter(rocket -> rocket.stages),
            Codec.INT.fieldOf("frequency").forGetter(rocket -> rocket.satFreq),
            SatelliteOrbit.CODEC.optionalFieldOf("orbit").forGetter(rocket -> Optional.ofNullable(rocket.satOrbit))
    ).apply(i, (capsule, stages, frequency, orbit) -> {
        RocketStruct rocket = new RocketStruct();
        rocket.capsule = capsule.orElse(null);
        rocket.stages.addAll(stages);
        rocket.satFreq = frequency;
        rocket.satOrbit = orbit.orElse(null);
        return rocket;
    }));

    public @Nullable RocketPart capsule;
    public final List<List<RocketPart>> stages = new ArrayList<>();
    public int satFreq;
    public @Nullable SatelliteOrbit satOrbit;

    public RocketStruct copy() {
        RocketStruct copy = new RocketStruct();
        copy.capsule = capsule;
        for (List<RocketPart> stage : stages) copy.stages.add(new ArrayList<>(stage));
        copy.satFreq = satFreq;
        copy.satOrbit = satOrbit;
        return copy;
    }

    private int partCount() {
        int parts = capsule == null ? 0 : 1;
        for (List<RocketPart> stage : stages) parts += stage.size();
        return parts;
    }

    /** Least behaviour: the tree gives parts no mass, so each part weighs one unit. */
    public int getLaunchMass() {
        return partCount();
    }

    /** Least behaviour: the tree gives parts no size, so each part stands one block tall. */
    public int getHeight() {
        return partCount();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RocketStruct r && Objects.equals(r.capsule, capsule) && r.stages.equals(stages)
                && r.satFreq == satFreq && Objects.equals(r.satOrbit, satOrbit);
    }

    @Override
    public int hashCode() {
        return Objects.hash(capsule, stages, satFreq, satOrbit);
    }
}
