/*
 * The oil barrel block. It is a plain block; its look comes from the baked model chained onto its
 * registration handle.
 */
package com.ralvetix.blocks.generic;

import net.minecraft.world.level.block.Block;

public class BlockBrownBarrel extends Block {

    public BlockBrownBarrel(Properties props) {
        super(props);
    }
}
