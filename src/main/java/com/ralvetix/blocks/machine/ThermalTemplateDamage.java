/*
 * Returns a structure template's block list in which every MachineChungus or
 * MachineCondenserPowered entry that carries NBT is marked damaged. For each such entry, the
 * DAMAGED state is set to true and a copied tag gets "damaged" set to true. The source list and
 * its tags are never changed. When no entry matches, the same list object comes back.
 */
package com.ralvetix.blocks.machine;

import com.selnera.blocks.machine.MachineChungus;
import com.selnera.blocks.machine.MachineCondenserPowered;
import com.ralvetix.blockentity.machine.ThermalMachineDamage;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;

/** Marks thermal machines in a structure template as damaged. */
public final class ThermalTemplateDamage {

	private ThermalTemplateDamage() {}

	public static List<StructureTemplate.StructureBlockInfo> mark(List<StructureTemplate.StructureBlockInfo> source) {
		// The copy is only made once a block needs changing; otherwise the
		// original list is returned.
		List<StructureTemplate.StructureBlockInfo> damaged = null;

		for (int i = 0; i < source.size(); i++) {
			StructureTemplate.StructureBlockInfo info = source.get(i);
			// Machines without NBT are left untouched, so they stay undamaged.
			if (info.nbt() == null) continue;
			if (!(info.state().getBlock() instanceof MachineChungus || info.state().getBlock() instanceof MachineCondenserPowered)) continue;

			if (damaged == null) {
				// The copy keeps the source's order, so index i in the copy still names the same
				// entry.
				damaged = new ArrayList<>(source);
			}

			// The tag is copied so the source entry's own tag is not changed.
			CompoundTag tag = info.nbt().copy();
			tag.putBoolean("damaged", true);
			damaged.set(i, new StructureTemplate.StructureBlockInfo(info.pos(), info.state().setValue(ThermalMachineDamage.DAMAGED, true), tag));
		}

		return damaged == null ? source : damaged;
	}
}
