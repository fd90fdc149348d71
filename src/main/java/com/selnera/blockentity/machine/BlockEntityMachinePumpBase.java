/*
 * What the core's pumps share: the ground blocks they may stand over, which addons extend.
 */
package com.selnera.blockentity.machine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public abstract class BlockEntityMachinePumpBase {

    /** Extra ground blocks, resolved when read. */
    static final List<Supplier<Block>> GROUND = new ArrayList<>();

    public static void addGround(Supplier<Block> block) {
        GROUND.add(block);
    }
}
