/*
 * The home world's provider: the overworld, on Kerbin, with vanilla stone and a weather cycle.
 */
package com.ralvetix.dim;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderEarth extends WorldProviderCelestial {

    public WorldProviderEarth() {
        super(Level.OVERWORLD);
    }

    @Override
    public BlockState getStone() {
        return Blocks.STONE.defaultBlockState();
    }

    @Override
    public boolean hasWeatherCycle() {
        return true;
    }
}
