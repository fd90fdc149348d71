/* Stand-in for the game's registry-aware ops: another format's ops plus the registries. */
package net.minecraft.resources;

import com.mojang.serialization.DelegatingOps;
import com.mojang.serialization.DynamicOps;

import net.minecraft.core.HolderLookup;

public class RegistryOps<T> extends DelegatingOps<T> {
    /**
     * This stub gives codecs no registry lookup, unlike the game's ops.
     */
    private final HolderLookup.Provider registries;

    private RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider registries) {
        super(delegate);
        this.registries = registries;
    }

    public static <T> RegistryOps<T> create(DynamicOps<T> delegate, HolderLookup.Provider registries) {
        return new RegistryOps<>(delegate, registries);
    }

    public <U> RegistryOps<U> withParent(DynamicOps<U> parent) {
        return new RegistryOps<>(parent, registries);
    }
}
