/*
 * A block that reacts to a tool used on it: onScrew is called with the tool's type and answers
 * whether the use was handled.
 */
package com.selnera.interfaces;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jspecify.annotations.Nullable;

public interface IToolable {

    /** The tools blocks react to. */
    enum ToolType { HAND_DRILL }

    boolean onScrew(Level level, Player player, BlockPos pos, @Nullable Direction side, Vec3 hit, ToolType tool);
}
