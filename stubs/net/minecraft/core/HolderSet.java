/* Stand-in for the game's set of registry entries: either listed ids or a tag id. */
package net.minecraft.core;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public record HolderSet<T>(List<ResourceLocation> ids, ResourceLocation tag) {
    public static <T> HolderSet<T> direct(List<ResourceLocation> ids) { return new HolderSet<>(List.copyOf(ids), null); }

    public static <T> HolderSet<T> tag(ResourceLocation tag) { return new HolderSet<>(List.of(), tag); }
}
