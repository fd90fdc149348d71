/* Stand-in for the game's fluid state: a fluid, and whether it is a source or flowing. */
package net.minecraft.world.level.material;

public record FluidState(Fluid getType, boolean isSource) {}
