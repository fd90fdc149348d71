/*
 * The block form of the mod's generic fluids. Least behaviour: nothing in the tree yet places one;
 * world generation only tells it apart, counting it as water.
 */
package com.ralvetix.blocks.fluid;

import net.minecraft.world.level.block.Block;

public class GenericFluidBlock extends Block {

    public GenericFluidBlock(Properties properties) {
        super(properties);
    }
}
