/* Stand-in for the game's use-on-block context: who used which stack on which block, in which level. */
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class UseOnContext {
    private final Level level;
    private final Player player;
    private final InteractionHand hand;
    private final ItemStack itemStack;
    private final BlockHitResult hitResult;

    public UseOnContext(Level level, Player player, InteractionHand hand, ItemStack itemStack, BlockHitResult hitResult) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.itemStack = itemStack;
        this.hitResult = hitResult;
    }

    public Level getLevel() { return level; }

    /** The player who used the item; null when no player did. */
    public Player getPlayer() { return player; }

    public ItemStack getItemInHand() { return itemStack; }

    public net.minecraft.core.BlockPos getClickedPos() { return hitResult.getBlockPos(); }

    public net.minecraft.core.Direction getClickedFace() { return hitResult.getDirection(); }
}
