/*
 * The DET salt block, an explosive placed in the nukes tab. It is a plain block here; what sets it
 * off is not in the tree.
 */
package com.ralvetix.blocks.bomb;

import net.minecraft.world.level.block.Block;

public class BlockDetSalt extends Block {

    public BlockDetSalt(Properties props) {
        super(props);
    }
}
