/*
 * Holds the atmosphere machines other code reads: the air vent, the atmosphere vent and the
 * atmosphere emitter, each registered with a block item through RalveTix.REG. The air vent
 * carries the air pump's block entity; the others are plain blocks until their machine work comes.
 */
package com.ralvetix.blocks;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.machine.BlockEntityAirPump;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public final class AtmosphereBlocksSpace {

    private AtmosphereBlocksSpace() {}

    /** Metal machine settings shared by every block here. */
    private static BlockBehaviour.Properties metal() {
        return BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5.0F, 6.0F)
                .requiresCorrectToolForDrops().noOcclusion();
    }

    public static final Reg.Handle<Block> AIR_VENT = RalveTix.REG.blockItem("air_vent", AirVent::new, AtmosphereBlocksSpace::metal);
    public static final Reg.BeHandle<BlockEntityAirPump> AIR_PUMP = RalveTix.REG.be("air_pump",
            () -> new BlockEntityType<>(BlockEntityAirPump::new, Set.of(AIR_VENT.get()), null));
    public static final Reg.Handle<Block> MACHINE_ATMO_VENT = RalveTix.REG.blockItem("machine_atmo_vent", Block::new, AtmosphereBlocksSpace::metal);
    public static final Reg.Handle<Block> MACHINE_ATMO_EMITTER = RalveTix.REG.blockItem("machine_atmo_emitter", Block::new, AtmosphereBlocksSpace::metal);

    private static final class AirVent extends Block implements EntityBlock {
        AirVent(Properties props) { super(props); }

        @Override
        public BlockEntity newBlockEntity(BlockPos pos, BlockState state) { return new BlockEntityAirPump(pos, state); }
    }
}
