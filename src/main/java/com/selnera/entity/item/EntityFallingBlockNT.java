/*
 * A block that has come loose and falls as an entity, carrying its block state; dropItem says
 * whether it drops as an item when it cannot land. Least behaviour: it is made and put in the level;
 * its fall and landing belong to the entity's own tick.
 */
package com.selnera.entity.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class EntityFallingBlockNT extends Entity {

    private final BlockState state;
    public boolean dropItem = true;

    private EntityFallingBlockNT(Level level, BlockState state) {
        super(level);
        this.state = state;
    }

    /** Sets a falling block of state going from the middle of pos in level. */
    public static EntityFallingBlockNT fall(ServerLevel level, BlockPos pos, BlockState state) {
        EntityFallingBlockNT entity = new EntityFallingBlockNT(level, state);
        entity.setPos(pos.getX() + 0.5D, pos.getY(), pos.getZ() + 0.5D);
        level.addFreshEntity(entity);
        return entity;
    }
}
