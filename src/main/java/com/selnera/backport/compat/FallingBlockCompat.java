/*
 * Base for falling blocks of the core, so they are written once against the game's falling block.
 */
package com.selnera.backport.compat;

import net.minecraft.world.level.block.FallingBlock;

public abstract class FallingBlockCompat extends FallingBlock {

    protected FallingBlockCompat(Properties props) {
        super(props);
    }
}
