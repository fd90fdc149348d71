/* Stand-in for the game's block tags the project names. */
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> NEEDS_STONE_TOOL = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("needs_stone_tool"));
    public static final TagKey<Block> NEEDS_IRON_TOOL = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("needs_iron_tool"));

    public static final TagKey<Block> SNOW = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("snow"));
    public static final TagKey<Block> ICE = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("ice"));

    private BlockTags() {}

    /** Whether block is in tag: the game's own members of the tags above that the stand-in has. */
    public static boolean contains(TagKey<Block> tag, Block block) {
        if (tag.equals(SNOW)) return block == net.minecraft.world.level.block.Blocks.SNOW_BLOCK;
        if (tag.equals(ICE)) return block == net.minecraft.world.level.block.Blocks.PACKED_ICE;
        return false;
    }
}
