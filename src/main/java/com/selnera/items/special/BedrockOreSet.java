/*
 * A set of bedrock ores that lie together under one region, such as one body's. Its id keys the
 * world-generation field that says how rich the set's deposits are where.
 */
package com.selnera.items.special;

import net.minecraft.resources.ResourceLocation;

public record BedrockOreSet(ResourceLocation id) {
}
