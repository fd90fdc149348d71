/*
 * Stand-in for the game's server level: a level that belongs to a server and ticks. Each tick
 * advances game time, runs the block ticks that are due (when the block is still there), then
 * each block entity's ticker from its block.
 */
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    private record ScheduledTick(BlockPos pos, Block block, long due) {}

    private final MinecraftServer server;
    private final List<ScheduledTick> scheduled = new ArrayList<>();
    public final RandomSource random = RandomSource.create();

    public RandomSource getRandom() { return random; }

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public void scheduleTick(BlockPos pos, Block block, int delay) {
        scheduled.add(new ScheduledTick(pos, block, gameTime + delay));
    }

    public void tick() {
        gameTime++;
        List<ScheduledTick> due = scheduled.stream().filter(t -> t.due() <= gameTime).toList();
        scheduled.removeAll(due);
        for (ScheduledTick t : due) {
            BlockState state = getBlockState(t.pos());
            if (state.is(t.block())) Block.scheduledTick(state, this, t.pos(), random);
        }
        for (BlockEntity entity : List.copyOf(blockEntities.values())) {
            if (blockEntities.get(entity.getBlockPos()) == entity) tickBlockEntity(entity);
        }
    }

    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T entity) {
        BlockState state = getBlockState(entity.getBlockPos());
        if (!(state.getBlock() instanceof EntityBlock block)) return;
        BlockEntityTicker<T> ticker = block.getTicker(this, state, (BlockEntityType<T>) entity.getType());
        if (ticker != null) ticker.tick(this, entity.getBlockPos(), state, entity);
    }
}
