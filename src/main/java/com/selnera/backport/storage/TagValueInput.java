/*
 * Reads saved values from a compound tag; problems go to the reporter and the fallback is used.
 */
package com.selnera.backport.storage;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import com.selnera.backport.ProblemReporter;

import java.util.Optional;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.NumericTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;

public final class TagValueInput implements ValueInput {

    private final ProblemReporter reporter;
    private final HolderLookup.Provider registries;
    private final CompoundTag tag;

    /**
     * The reporter is used only by read. The numeric getters fall back silently.
     */
    private TagValueInput(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) {
        this.reporter = reporter;
        this.registries = registries;
        this.tag = tag;
    }

    public static TagValueInput create(ProblemReporter reporter, HolderLookup.Provider registries, CompoundTag tag) {
        return new TagValueInput(reporter, registries, tag);
    }

    /** The tag the input reads from. */
    public static CompoundTag tagOf(TagValueInput input) {
        // This returns the input's own tag rather than a copy, so changes made to it show in later
        // reads.
        return input.tag;
    }

    @Override
    public int getIntOr(String key, int fallback) {
        // Any numeric tag kind is accepted and converted, so a stored byte 5 reads as 5. A missing
        // key or a non-numeric tag such as a string gives the fallback.
        return tag.get(key) instanceof NumericTag number ? number.getAsInt() : fallback;
    }

    @Override
    public short getShortOr(String key, short fallback) {
        // Larger numbers are narrowed by the tag's own conversion. For an int tag holding 70000,
        // only the low 16 bits are kept, so it reads as 4464.
        return tag.get(key) instanceof NumericTag number ? number.getAsShort() : fallback;
    }

    @Override
    public <T> Optional<T> read(String key, Codec<T> codec) {
        Tag value = tag.get(key);
        // A missing key is not a problem, so nothing is reported and the result is empty.
        if (value == null) return Optional.empty();
        // The registry-aware ops let codecs that refer to registry entries resolve them through
        // registries.
        DataResult<T> result = codec.parse(RegistryOps.create(NbtOps.INSTANCE, registries), value);
        // On a failed parse, the reporter gets the key followed by the codec's message, and the
        // method returns empty.
        result.error().ifPresent(error -> reporter.report(key + ": " + error.message()));
        return result.result();
    }
}
