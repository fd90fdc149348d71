/* Stand-in for the game's block colour table. */
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;

public final class BlockColors {
    public static final Map<Block, BlockColor> COLORS = new HashMap<>();

    private BlockColors() {}

    /**
     * Static here, unlike the game's instance method.
     */
    public static void register(BlockColor color, Block... blocks) {
        for (Block block : blocks) COLORS.put(block, color);
    }
}
