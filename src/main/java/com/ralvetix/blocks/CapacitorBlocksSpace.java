/*
 * Registers the complex capacitor as a MachineCapacitor block with a very large fixed value and
 * its own block item class. It also places that item after the copper capacitor in the machines
 * creative tab.
 */
package com.ralvetix.blocks;

import com.selnera.blocks.machine.storage.MachineCapacitor;
import com.selnera.items.CreativeContents;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.items.block.ItemCapacitorComplex;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class CapacitorBlocksSpace {

    /**
     * This is 10^17, about one ninety-second of Long.MAX_VALUE, so it still fits in a long without
     * overflow.
     */
    public static final long COMPLEX_POWER = 100_000_000_000_000_000L;

    private CapacitorBlocksSpace() {
    }

    /**
     * The last argument swaps the default block item for ItemCapacitorComplex.
     */
    public static final Reg.Handle<MachineCapacitor> CAPACITOR_COMPLEX =
            RalveTix.REG.blockItem("capacitor_complex",
                    props -> new MachineCapacitor(COMPLEX_POWER, props),
                    () -> BlockBehaviour.Properties.of()
                            .mapColor(MapColor.METAL)
                            .strength(5.0f, 6.0f)
                            .requiresCorrectToolForDrops()
                            .noOcclusion(),
                    ItemCapacitorComplex::new);

    static {
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, Library.id("capacitor_copper"), () -> new ItemStack(CAPACITOR_COMPLEX.get()));
    }
}
