/*
 * Describes the Eve dimension: its stone block, Eve rock, and the flash of its lightning, which the
 * client follows to play the thunder's rumble.
 */
package com.ralvetix.dim.eve;

import com.ralvetix.blocks.TerrainBlocksSpace;
import com.ralvetix.dim.CelestialBody;
import com.ralvetix.dim.SpaceDimensions;
import com.ralvetix.dim.WorldProviderCelestial;
import com.ralvetix.dim.trait.CBT_Weather;

import net.minecraft.world.level.block.state.BlockState;

public class WorldProviderEve extends WorldProviderCelestial {

    public WorldProviderEve() {
        super(SpaceDimensions.EVE);
    }

    @Override
    public BlockState getStone() {
        return TerrainBlocksSpace.EVE_ROCK.get().defaultBlockState();
    }

    /**
     * The lightning flash over the body at gameTime, from 0 to 1; above 0.01 a strike is lit.
     * Least behaviour: the flash is the body's thunder strength, so a flash lights as thunder comes (gameTime unused).
     */
    public static float flash(CelestialBody body, long gameTime) {
        CBT_Weather weather = body.getTrait(CBT_Weather.class);
        return weather == null ? 0.0F : weather.thunderStrength;
    }
}
