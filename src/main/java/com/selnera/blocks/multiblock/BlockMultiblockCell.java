/*
 * A cell of a multiblock: the block a structure's core places on each position it claims, so
 * that nothing else takes the room. The core tears its cells down when it goes.
 */
package com.selnera.blocks.multiblock;

import net.minecraft.world.level.block.Block;

public class BlockMultiblockCell extends Block {

    public BlockMultiblockCell(Properties props) {
        super(props);
    }
}
