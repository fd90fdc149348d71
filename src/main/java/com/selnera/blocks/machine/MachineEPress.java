/*
 * The electric press's block; its working is a later issue.
 */
package com.selnera.blocks.machine;

import net.minecraft.world.level.block.Block;

public class MachineEPress extends Block {

    public MachineEPress(Properties props) {
        super(props);
    }
}
