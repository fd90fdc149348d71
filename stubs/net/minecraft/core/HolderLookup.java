/* Stand-in for the game's registry lookups; the stand-in has only the built-in registries. */
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
