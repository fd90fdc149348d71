/*
 * A player that can be granted a placement escape: leave to place against one core's structure
 * in one dimension. The player class takes this on when the mod's edits to the game are applied.
 */
package com.ralvetix.handler;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public interface SpacePlacementEscape {

    void ralvetix$grantPlacementEscape(ResourceKey<Level> dimension, long core);
}
