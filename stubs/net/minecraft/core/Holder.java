/* Stand-in for the game's registry holder: a reference to a registered value. */
package net.minecraft.core;

public interface Holder<T> {
    T value();

    static <T> Holder<T> direct(T value) { return () -> value; }

    /** The registry key the value is held under; empty for a direct holder. */
    default java.util.Optional<net.minecraft.resources.ResourceKey<T>> unwrapKey() { return java.util.Optional.empty(); }

    default boolean is(net.minecraft.resources.ResourceKey<T> key) { return unwrapKey().map(key::equals).orElse(false); }

    /** A holder of a registered value: its key and the value. */
    record Reference<T>(net.minecraft.resources.ResourceKey<T> key, T value) implements Holder<T> {
        @Override public java.util.Optional<net.minecraft.resources.ResourceKey<T>> unwrapKey() { return java.util.Optional.of(key); }
    }
}
