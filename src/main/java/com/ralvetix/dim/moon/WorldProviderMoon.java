/*
 * Describes the Mun dimension: its stone block, the moon rock, the same block ChunkProviderMoon
 * builds its terrain from.
 */
package com.ralvetix.dim.moon;

import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldProviderCelestial;

import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderMoon extends WorldProviderCelestial {

    public WorldProviderMoon() {
        super(SpaceDimensions.MUN);
    }

    @Override
    public BlockState getStone() {
        return TerrainBlocksSpace.MOON_ROCK.get().defaultBlockState();
    }
}
