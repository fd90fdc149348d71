/*
 * Describes the Ike dimension: its stone block, Ike stone.
 */
package com.ralvetix.dim.ike;

import com.ralvetix.blocks.ModBlocksSpace;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldProviderCelestial;

import net.minecraft.world.level.block.state.BlockState;

/**
 * Once registered, it keeps the base sky, light and weather defaults: no weather cycle and no
 * bedrock acid.
 */
public class WorldProviderIke extends WorldProviderCelestial {

    public WorldProviderIke() {
        // This is the key register files the provider under, so of finds it for Ike levels.
        super(SpaceDimensions.IKE);
    }

    @Override
    public BlockState getStone() {
        // The same block ChunkProviderIke builds terrain from, so WorldGeneratorIke's ore veins
        // replace it.
        return ModBlocksSpace.IKE_STONE.get().defaultBlockState();
    }
}
