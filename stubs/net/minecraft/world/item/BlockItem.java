/* Stand-in for the game's block item: the item that places a block. */
package net.minecraft.world.item;

import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    public Block getBlock() { return block; }

    /** Places the block against the clicked face, tells it who placed it and from which stack, and uses one item. */
    public net.minecraft.world.InteractionResult useOn(net.minecraft.world.item.context.UseOnContext context) {
        net.minecraft.core.BlockPos pos = context.getClickedPos().relative(context.getClickedFace());
        net.minecraft.world.level.block.state.BlockState state = block.defaultBlockState();
        if (!context.getLevel().setBlock(pos, state, 11)) return net.minecraft.world.InteractionResult.PASS;
        net.minecraft.world.level.block.entity.BlockEntity entity = context.getLevel().getBlockEntity(pos);
        if (entity != null) entity.applyComponentsFromItemStack(context.getItemInHand());
        block.setPlacedBy(context.getLevel(), pos, state, context.getPlayer(), context.getItemInHand());
        context.getItemInHand().shrink(1);
        return net.minecraft.world.InteractionResult.SUCCESS;
    }
}
