/*
 * Registers the block-entity types for the Dyson machines and the orrery, each bound to one block
 * held in SkyBlocksSpace and looked up only when its supplier builds the type. The chained call
 * chooses tick handlers: client and server for the launcher, receiver and anatmogenesis converter,
 * server only for the HE converter, and none for the TU converter and the orrery.
 */
package com.ralvetix.blocks;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.deco.BlockEntityOrrery;
import com.ralvetix.blockentity.machine.BlockEntityDysonConverterAnatmogenesis;
import com.ralvetix.blockentity.machine.BlockEntityDysonConverterHE;
import com.ralvetix.blockentity.machine.BlockEntityDysonConverterTU;
import com.ralvetix.blockentity.machine.BlockEntityDysonLauncher;
import com.ralvetix.blockentity.machine.BlockEntityDysonReceiver;

import java.util.Set;

import net.minecraft.world.level.block.entity.BlockEntityType;

public final class SkyBlockEntitiesSpace {
    /**
     * Not instantiable; the class is only a holder for static handles.
     */
    private SkyBlockEntitiesSpace() {}

    /**
     * Every entry follows one pattern: the id string, a constructor reference, a set with the
     * single valid block, and null for the data-fixer type.
     */
    public static final Reg.BeHandle<BlockEntityDysonLauncher> DYSON_LAUNCHER = RalveTix.REG.be(
            "dyson_launcher",
            () -> new BlockEntityType<>(BlockEntityDysonLauncher::new, Set.of(SkyBlocksSpace.DYSON_LAUNCHER.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityDysonReceiver> DYSON_RECEIVER = RalveTix.REG.be(
            "dyson_receiver",
            () -> new BlockEntityType<>(BlockEntityDysonReceiver::new, Set.of(SkyBlocksSpace.DYSON_RECEIVER.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    /**
     * No ticks call is chained, so this registration attaches no ticker to the TU converter.
     */
    public static final Reg.BeHandle<BlockEntityDysonConverterTU> DYSON_CONVERTER_TU = RalveTix.REG.be(
            "dyson_converter_tu",
            () -> new BlockEntityType<>(BlockEntityDysonConverterTU::new, Set.of(SkyBlocksSpace.DYSON_CONVERTER_TU.get()), null)
    );

    public static final Reg.BeHandle<BlockEntityDysonConverterHE> DYSON_CONVERTER_HE = RalveTix.REG.be(
            "dyson_converter_he",
            () -> new BlockEntityType<>(BlockEntityDysonConverterHE::new, Set.of(SkyBlocksSpace.DYSON_CONVERTER_HE.get()), null)
    ).ticksServer(BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityDysonConverterAnatmogenesis> DYSON_CONVERTER_ANATMOGENESIS = RalveTix.REG.be(
            "dyson_converter_anatmogenesis",
            () -> new BlockEntityType<>(BlockEntityDysonConverterAnatmogenesis::new, Set.of(SkyBlocksSpace.DYSON_CONVERTER_ANATMOGENESIS.get()), null)
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    /**
     * Like the TU converter, the orrery gets no ticker from this registration.
     */
    public static final Reg.BeHandle<BlockEntityOrrery> ORRERY = RalveTix.REG.be(
            "orrery",
            () -> new BlockEntityType<>(BlockEntityOrrery::new, Set.of(SkyBlocksSpace.ORRERY.get()), null)
    );
}
