/*
 * The volcano core: a block whose state carries its mode. World generation places it in its
 * default, erupting mode, and Moho's decoration switches the cores it finds to static extinguishing.
 */
package com.selnera.blocks.bomb;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class BlockVolcano extends Block {

    public static final EnumProperty<Mode> MODE = EnumProperty.create("mode", Mode.class);

    /** Only the two modes world generation uses; the first is the default state's. */
    public enum Mode {
        ERUPTING,
        STATIC_EXTINGUISHING
    }

    public BlockVolcano(Properties props) {
        super(props);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> b) {
        b.add(MODE);
    }
}
