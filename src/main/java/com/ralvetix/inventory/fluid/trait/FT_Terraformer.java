/*
 * The trait of a fluid that terraforms: where it lands on its target block, the block turns to soil.
 */
package com.ralvetix.inventory.fluid.trait;

import net.minecraft.world.level.block.Block;

public class FT_Terraformer {

    private final Block target;

    public FT_Terraformer(Block target) {
        this.target = target;
    }

    public Block getTargetBlock() {
        return target;
    }
}
