/*
 * The electric press's block; nothing in the tree says how it works.
 */
package com.selnera.blocks.machine;

import net.minecraft.world.level.block.Block;

public class MachineEPress extends Block {

    public MachineEPress(Properties props) {
        super(props);
    }
}
