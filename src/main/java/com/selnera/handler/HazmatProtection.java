package com.selnera.handler;

import com.selnera.lib.Library;
import com.selnera.util.DataCodecs;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.HolderSet;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryCodecs;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

/**
 * A data-driven registry entry pairing a set of items with a resistance value, read through a
 * codec that rejects negative resistance.
 */
public record HazmatProtection(HolderSet<Item> targets, double resistance) {

	/**
	 * Key of the registry these entries are loaded into, namespaced through Library.id.
	 */
	public static final ResourceKey<Registry<HazmatProtection>> REGISTRY = ResourceKey.createRegistryKey(Library.id("hazmat_protection"));

	/**
	 * targets takes an item tag or a list of item ids. resistance must be between 0 and
	 * Double.MAX_VALUE, so a negative value fails decoding.
	 */
	public static final Codec<HazmatProtection> CODEC = DataCodecs.strict(RecordCodecBuilder.<HazmatProtection>mapCodec(instance -> instance.group(
			RegistryCodecs.homogeneousList(Registries.ITEM).fieldOf("targets").forGetter(HazmatProtection::targets),
			Codec.doubleRange(0.0, Double.MAX_VALUE).fieldOf("resistance").forGetter(HazmatProtection::resistance)
	).apply(instance, HazmatProtection::new))).codec();
}
