/*
 * Block entity calls in the newer game's shape.
 */
package com.selnera.backport;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class BlockEntityCompat {

    private BlockEntityCompat() {}

    /** Reloads the block entity's own data from tag. */
    public static void loadCustomOnly(BlockEntity be, CompoundTag tag) {
        be.loadCustomOnly(tag, be.getLevel().registryAccess());
    }
}
