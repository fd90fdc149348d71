/*
 * Gives every player the placement escape that PlacementEscapePayload grants: leave to place
 * against one core's structure in one dimension. The grant is kept per dimension, the latest core
 * replacing the one before. Least behaviour: nothing in the tree reads the grant yet.
 */
package com.ralvetix.mixin;

import com.ralvetix.handler.SpacePlacementEscape;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(Player.class)
public abstract class MixinPlayerPlacementEscape implements SpacePlacementEscape {

    @Unique private final Map<ResourceKey<Level>, Long> ralvetix$placementEscapes = new HashMap<>();

    @Override
    public void ralvetix$grantPlacementEscape(ResourceKey<Level> dimension, long core) {
        ralvetix$placementEscapes.put(dimension, core);
    }
}
