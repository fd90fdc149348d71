/* Stand-in for the game's baked model; nothing is drawn here, so it carries nothing. */
package net.minecraft.client.resources.model;

public interface BakedModel {
}
