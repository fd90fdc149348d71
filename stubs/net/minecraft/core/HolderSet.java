/* Stand-in for the game's set of registry entries: listed ids, listed holders, or a tag id. */
package net.minecraft.core;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record HolderSet<T>(List<ResourceLocation> ids, ResourceLocation tag, List<Holder<T>> holders) implements Iterable<Holder<T>> {
    public static <T> HolderSet<T> direct(List<ResourceLocation> ids) { return new HolderSet<>(List.copyOf(ids), null, List.of()); }

    /** A set of the given holders themselves, in order; ids lists the keyed ones' ids. */
    @SafeVarargs
    public static <T> HolderSet<T> direct(Holder<T>... holders) {
        List<ResourceLocation> ids = java.util.Arrays.stream(holders).flatMap(h -> h.unwrapKey().stream()).map(k -> k.location()).toList();
        return new HolderSet<>(ids, null, List.of(holders));
    }

    public static <T> HolderSet<T> tag(ResourceLocation tag) { return new HolderSet<>(List.of(), tag, List.of()); }

    /** The holders a direct set was made of (none for sets of ids or a tag). */
    @Override public java.util.Iterator<Holder<T>> iterator() { return holders.iterator(); }

    public java.util.stream.Stream<Holder<T>> stream() { return holders.stream(); }
}
