/*
 * Holds the registrations for the antimatter bomb block, its server-ticking block entity and the
 * oil barrel, and places their items in the nukes creative tab. The handles are static finals
 * resolved through RalveTix.REG, and the static block runs after all three fields are assigned.
 * The private constructor stops anyone creating an instance.
 */
package com.ralvetix.blocks;

import com.selnera.blockentity.BlockEntityMachineBase;
import com.selnera.client.model.BarrelModel;
import com.selnera.items.CreativeContents;
import com.selnera.lib.Library;
import com.selnera.registration.Reg;
import com.ralvetix.RalveTix;
import com.ralvetix.blockentity.bomb.BlockEntityNukeAntimatter;
import com.ralvetix.blocks.bomb.NukeAntimatter;
import com.ralvetix.blocks.generic.BlockBrownBarrel;

import java.util.Set;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;

public final class BombBlocksSpace {

	private BombBlocksSpace() {
	}

	public static final Reg.Handle<NukeAntimatter> NUKE_ANTIMATTER = RalveTix.REG.blockItem("nuke_antimatter", NukeAntimatter::new,
			() -> BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(5.0f, 3600.0f)
					.noOcclusion()
					.requiresCorrectToolForDrops());

	/**
	 * The block entity type accepts only the antimatter bomb block. NUKE_ANTIMATTER.get() sits
	 * inside the supplier, so it is read only when the type is built and not while the class is
	 * loading. Server ticks go to the shared BlockEntityMachineBase tick.
	 */
	public static final Reg.BeHandle<BlockEntityNukeAntimatter> NUKE_ANTIMATTER_BE = RalveTix.REG.be("nuke_antimatter",
			() -> new BlockEntityType<>(BlockEntityNukeAntimatter::new, Set.of(NUKE_ANTIMATTER.get()), null))
			.ticksServer(BlockEntityMachineBase::tickServer);
	/**
	 * The barrel uses BarrelModel for its baked model instead of a plain block model.
	 */
	public static final Reg.Handle<BlockBrownBarrel> OIL_BARREL = RalveTix.REG.blockItem("oil_barrel", BlockBrownBarrel::new,
			() -> BlockBehaviour.Properties.of()
					.mapColor(MapColor.METAL)
					.strength(0.5f, 1.5f)
					.noOcclusion()
					.requiresCorrectToolForDrops())
			.bakedBy(BarrelModel::new);

	static {
		// Stacks are built through suppliers, so the items are looked up only when the tab is
		// filled. The bomb goes before the nuke_fstbmb entry and the barrel goes after the
		// vitrified_barrel entry.
		CreativeContents.insertBefore(CreativeContents.Tab.NUKES, Library.id("nuke_fstbmb"), () -> new ItemStack(NUKE_ANTIMATTER.get()));
		CreativeContents.insertAfter(CreativeContents.Tab.NUKES, Library.id("vitrified_barrel"), () -> new ItemStack(OIL_BARREL.get()));
	}

}
