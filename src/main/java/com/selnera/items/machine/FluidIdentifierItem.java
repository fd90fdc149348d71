/*
 * The fluid identifier: it carries a fluid type in FLUID_IDENTIFIER. Used on a block, it offers
 * the use to the hooks addons install in ON_BLOCK; the first that handles it ends the use.
 */
package com.selnera.items.machine;

import com.selnera.registration.ExtensionPoint;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class FluidIdentifierItem extends Item {

    /** A use on a block; true when it handled the use. */
    public interface BlockHook {
        boolean handle(ItemStack stack, Level level, BlockPos pos, Player player);
    }

    public static final ExtensionPoint<BlockHook> ON_BLOCK = new ExtensionPoint<>();

    public FluidIdentifierItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        for (BlockHook hook : ON_BLOCK.values())
            if (hook.handle(context.getItemInHand(), context.getLevel(), context.getClickedPos(), context.getPlayer()))
                return InteractionResult.SUCCESS;
        return InteractionResult.PASS;
    }
}
