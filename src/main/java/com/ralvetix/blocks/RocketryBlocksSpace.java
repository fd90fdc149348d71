/*
 * Registers five rocketry blocks, each with a block item, then the block-entity types bound to
 * them, and finally places their items in the creative tabs. Every block shares the same metal
 * properties: hardness 5, blast resistance 6, drops only with the correct tool, and no occlusion
 * so neighbouring faces still render. Each block-entity type reads its block handle inside a
 * supplier, so the block is looked up only when the type is built, which must come after the block
 * is registered. Static initializers run in textual order and the static block comes last, so
 * every handle is assigned before the creative inserts run.
 */
package com.ralvetix.blocks;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.items.CreativeContents;
import com.selnera.items.DescBlockItem;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.bomb.BlockEntityCombatDropPod;
import com.ralvetix.blockentity.bomb.BlockEntityLaunchPadRocket;
import com.ralvetix.blockentity.machine.BlockEntityMachineDriveProcessor;
import com.ralvetix.blockentity.machine.BlockEntityMachineRocketAssembly;
import com.ralvetix.blockentity.machine.BlockEntityMachineStardar;
import com.ralvetix.blocks.bomb.CombatDropPod;
import com.ralvetix.blocks.bomb.LaunchPadRocket;
import com.ralvetix.blocks.machine.MachineDriveProcessor;
import com.ralvetix.blocks.machine.MachineRocketAssembly;
import com.ralvetix.blocks.machine.MachineStardar;

import java.util.Set;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class RocketryBlocksSpace {
    /**
     * Private constructor, since the class only holds static registrations.
     */
    private RocketryBlocksSpace() {}

    /**
     * The item form is a DescBlockItem built with an extra argument of 3; the launch pad passes 1
     * and the stardar 3.
     */
    public static final Reg.Handle<MachineRocketAssembly> MACHINE_ROCKET_ASSEMBLY = RalveTix.REG.blockItem(
            "machine_rocket_assembly",
            MachineRocketAssembly::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5F, 6F).requiresCorrectToolForDrops().noOcclusion(),
            (block, props) -> new DescBlockItem(block, props, 3)
    );

    public static final Reg.Handle<LaunchPadRocket> LAUNCH_PAD_ROCKET = RalveTix.REG.blockItem(
            "launch_pad_rocket",
            LaunchPadRocket::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5F, 6F).requiresCorrectToolForDrops().noOcclusion(),
            (block, props) -> new DescBlockItem(block, props, 1)
    );

    public static final Reg.Handle<MachineStardar> MACHINE_STARDAR = RalveTix.REG.blockItem(
            "machine_stardar",
            MachineStardar::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5F, 6F).requiresCorrectToolForDrops().noOcclusion(),
            (block, props) -> new DescBlockItem(block, props, 3)
    );

    /**
     * No item factory is given here or for the drop pod, so their item form is whatever this
     * shorter blockItem overload builds.
     */
    public static final Reg.Handle<MachineDriveProcessor> MACHINE_DRIVE_PROCESSOR = RalveTix.REG.blockItem(
            "machine_drive_processor",
            MachineDriveProcessor::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5F, 6F).requiresCorrectToolForDrops().noOcclusion()
    );

    public static final Reg.Handle<CombatDropPod> COMBAT_DROP = RalveTix.REG.blockItem(
            "combat_drop",
            CombatDropPod::new,
            () -> BlockBehaviour.Properties.of().mapColor(MapColor.METAL).strength(5F, 6F).requiresCorrectToolForDrops().noOcclusion()
    );

    /**
     * Uses the same id string as its block; the Set.of holds the only block this type may be
     * attached to, and null is passed as the data-fixer type.
     */
    public static final Reg.BeHandle<BlockEntityMachineRocketAssembly> ROCKET_ASSEMBLY = RalveTix.REG.be(
            "machine_rocket_assembly",
            () -> new BlockEntityType<>(
                    BlockEntityMachineRocketAssembly::new,
                    Set.of(MACHINE_ROCKET_ASSEMBLY.get()),
                    null
            )
    ).ticksServer(BlockEntityMachineBase::tickServer);

    public static final Reg.BeHandle<BlockEntityLaunchPadRocket> LAUNCH_PAD_ROCKET_BE = RalveTix.REG.be(
            "launch_pad_rocket",
            () -> new BlockEntityType<>(
                    BlockEntityLaunchPadRocket::new,
                    Set.of(LAUNCH_PAD_ROCKET.get()),
                    null
            )
    ).ticksServer(BlockEntityMachineBase::tickServer);

    /**
     * The stardar gets both a client and a server tick handler, while the assembly, launch pad and
     * drive processor tick on the server only.
     */
    public static final Reg.BeHandle<BlockEntityMachineStardar> STARDAR_BE = RalveTix.REG.be(
            "machine_stardar",
            () -> new BlockEntityType<>(
                    BlockEntityMachineStardar::new,
                    Set.of(MACHINE_STARDAR.get()),
                    null
            )
    ).ticks(BlockEntityMachineBase::tickClient, BlockEntityMachineBase::tickServer);

    /**
     * The drop pod is ticked through its own static tick method, passed as the single handler to
     * ticks, rather than through BlockEntityMachineBase's handlers.
     */
    public static final Reg.BeHandle<BlockEntityCombatDropPod> COMBAT_DROP_BE = RalveTix.REG.be(
            "combat_drop",
            () -> new BlockEntityType<>(
                    BlockEntityCombatDropPod::new,
                    Set.of(COMBAT_DROP.get()),
                    null
            )
    ).ticks(BlockEntityCombatDropPod::tick);

    public static final Reg.BeHandle<BlockEntityMachineDriveProcessor> DRIVE_PROCESSOR_BE = RalveTix.REG.be(
            "machine_drive_processor",
            () -> new BlockEntityType<>(
                    BlockEntityMachineDriveProcessor::new,
                    Set.of(MACHINE_DRIVE_PROCESSOR.get()),
                    null
            )
    ).ticksServer(BlockEntityMachineBase::tickServer);

    static {
        // Each insert names an existing item id as its anchor and takes a supplier, so the
        // ItemStack is created only when the tab is filled, not during class loading.
        CreativeContents.insertAfter(CreativeContents.Tab.MISSILES, Library.id("machine_missile_assembly"), () -> new ItemStack(MACHINE_ROCKET_ASSEMBLY.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MISSILES, Library.id("launch_pad"), () -> new ItemStack(LAUNCH_PAD_ROCKET.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MISSILES, Library.id("soyuz_capsule"), () -> new ItemStack(COMBAT_DROP.get()));
        // These two anchors use the ralvetix namespace directly; the second anchors on
        // machine_stardar, the id registered above, so the drive processor is placed relative to
        // the stardar inserted on the previous line.
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, ResourceLocation.fromNamespaceAndPath("ralvetix", "machine_solar"), () -> new ItemStack(MACHINE_STARDAR.get()));
        CreativeContents.insertAfter(CreativeContents.Tab.MACHINES, ResourceLocation.fromNamespaceAndPath("ralvetix", "machine_stardar"), () -> new ItemStack(MACHINE_DRIVE_PROCESSOR.get()));
    }
}
