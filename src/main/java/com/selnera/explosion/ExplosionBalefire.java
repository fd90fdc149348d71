/*
 * A column-by-column blast: explode hands every column within the radius of the centre to
 * breakColumn, which a blast overrides to say what becomes of a column. slakes says which blocks
 * such a blast turns to slaked rock.
 */
package com.selnera.explosion;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ExplosionBalefire {

    protected final int posX;
    protected final int posY;
    protected final int posZ;
    protected final Level level;
    protected final int radius;

    public ExplosionBalefire(int x, int y, int z, Level level, int rad) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
        this.level = level;
        this.radius = rad;
    }

    /** Runs breakColumn for every column offset x, z within the radius, on the server only. */
    public void explode() {
        if (level.isClientSide()) return;
        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                if (x * x + z * z <= radius * radius) breakColumn(x, z);
            }
        }
    }

    /** Least behaviour: the balefire's own column step is not stated in the tree, so it leaves the column as it is. */
    protected void breakColumn(int x, int z) {
    }

    /** Whether the blast turns state to slaked rock: any block that blocks motion, so not air or a fluid (least behaviour). */
    protected boolean slakes(BlockState state) {
        return state.blocksMotion();
    }
}
