/*
 * Structure teardown: a multiblock goes whole, so removing one of its cells removes the cells
 * connected to it and its core, except for removals run inside withoutTeardown.
 */
package com.selnera.blocks.multiblock;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class BlockMultiblockCore {

    private static int suppressed;

    private BlockMultiblockCore() {}

    /** Runs action with structure teardown suppressed. */
    public static void withoutTeardown(Runnable action) {
        suppressed++;
        try {
            action.run();
        } finally {
            suppressed--;
        }
    }

    /** Called when the cell at pos went: removes the rest of its structure. */
    static void tearDown(Level level, BlockPos pos) {
        if (suppressed > 0) return;
        List<BlockPos> cells = new ArrayList<>();
        BlockPos core = MultiblockSurface.walk(level, pos, cells);
        withoutTeardown(() -> {
            for (BlockPos cell : cells) level.removeBlock(cell, false);
            if (core != null) level.removeBlock(core, false);
        });
    }
}
