/* Stand-in for the game's ladder block. */
package net.minecraft.world.level.block;

public class LadderBlock extends Block {
    public LadderBlock(Properties properties) {
        super(properties);
    }
}
