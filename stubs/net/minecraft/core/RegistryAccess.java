/* Stand-in for the game's registry access: the built-in registries, which are static here. */
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess BUILT_IN = new RegistryAccess() {};
}
