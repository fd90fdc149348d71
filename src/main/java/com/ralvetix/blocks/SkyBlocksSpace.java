/*
 * Holds the Dyson swarm machines and the orrery, each registered with a block item through
 * RalveTix.REG; their block entity types are bound to them in SkyBlockEntitiesSpace.
 */
package com.ralvetix.blocks;

import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blocks.deco.BlockOrrery;
import com.ralvetix.blocks.machine.MachineDysonConverterAnatmogenesis;
import com.ralvetix.blocks.machine.MachineDysonConverterHE;
import com.ralvetix.blocks.machine.MachineDysonConverterTU;
import com.ralvetix.blocks.machine.MachineDysonLauncher;
import com.ralvetix.blocks.machine.MachineDysonReceiver;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

/**
 * Holds only static registration handles and cannot be instantiated, so every block here is
 * reached through these fields.
 */
public final class SkyBlocksSpace {

    private SkyBlocksSpace() {}

    /** Metal machine settings shared by every block here. */
    private static BlockBehaviour.Properties metal() {
        // Builds a new Properties on each call, so each block reference passed as
        // SkyBlocksSpace::metal gets its own builder rather than a shared one: destroy time 5,
        // blast resistance 6, no drops unless mined with the proper tool, and noOcclusion so faces
        // next to it are still drawn.
        return BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5.0F, 6.0F)
                .requiresCorrectToolForDrops().noOcclusion();
    }

    /**
     * The handles are created in field order when the class is first loaded, each pairing an id
     * with its block constructor and the metal settings.
     */
    public static final Reg.Handle<MachineDysonLauncher> DYSON_LAUNCHER =
            RalveTix.REG.blockItem("dyson_launcher", MachineDysonLauncher::new, SkyBlocksSpace::metal);
    public static final Reg.Handle<MachineDysonReceiver> DYSON_RECEIVER =
            RalveTix.REG.blockItem("dyson_receiver", MachineDysonReceiver::new, SkyBlocksSpace::metal);
    public static final Reg.Handle<MachineDysonConverterTU> DYSON_CONVERTER_TU =
            RalveTix.REG.blockItem("dyson_converter_tu", MachineDysonConverterTU::new, SkyBlocksSpace::metal);
    public static final Reg.Handle<MachineDysonConverterHE> DYSON_CONVERTER_HE =
            RalveTix.REG.blockItem("dyson_converter_he", MachineDysonConverterHE::new, SkyBlocksSpace::metal);
    public static final Reg.Handle<MachineDysonConverterAnatmogenesis> DYSON_CONVERTER_ANATMOGENESIS =
            RalveTix.REG.blockItem("dyson_converter_anatmogenesis", MachineDysonConverterAnatmogenesis::new, SkyBlocksSpace::metal);
    /**
     * The decorative orrery uses the same metal settings as the machines above.
     */
    public static final Reg.Handle<BlockOrrery> ORRERY =
            RalveTix.REG.blockItem("orrery", BlockOrrery::new, SkyBlocksSpace::metal);
}
