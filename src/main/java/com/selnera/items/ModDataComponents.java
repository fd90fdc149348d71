/*
 * The core's item data components.
 */
package com.selnera.items;

import com.selnera.inventory.BlockItemContents;
import com.selnera.registration.Reg;

import static com.selnera.lib.Library.REG;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;

public final class ModDataComponents {

    private ModDataComponents() {}

    /** The fluid a fluid identifier is set to. */
    public static final Reg.Handle<DataComponentType<com.selnera.items.machine.FluidIdentifierData>> FLUID_IDENTIFIER = REG.entry(Registries.DATA_COMPONENT_TYPE, "fluid_identifier",
            () -> DataComponentType.<com.selnera.items.machine.FluidIdentifierData>builder().persistent(com.selnera.items.machine.FluidIdentifierData.CODEC).build());

    /** A block's packed inventory, carried by the item of a broken machine. */
    public static final Reg.Handle<DataComponentType<BlockItemContents>> BLOCK_INVENTORY = REG.entry(Registries.DATA_COMPONENT_TYPE, "block_inventory",
            () -> DataComponentType.<BlockItemContents>builder().persistent(BlockItemContents.CODEC).networkSynchronized(BlockItemContents.STREAM_CODEC).build());

    /** The kind of a bedrock ore stack, saved and sent as its id. */
    public static final Reg.Handle<DataComponentType<com.selnera.items.special.BedrockOreKind>> BEDROCK_ORE_KIND = REG.entry(Registries.DATA_COMPONENT_TYPE, "bedrock_ore_kind",
            () -> DataComponentType.<com.selnera.items.special.BedrockOreKind>builder().persistent(com.selnera.items.special.BedrockOreKind.CODEC).build());

    /** The radiation a stack carries on its own, per item. */
    public static final Reg.Handle<DataComponentType<Float>> HAZ_RADIATION = REG.entry(Registries.DATA_COMPONENT_TYPE, "haz_radiation",
            () -> DataComponentType.<Float>builder().persistent(com.mojang.serialization.Codec.FLOAT).networkSynchronized(net.minecraft.network.codec.ByteBufCodecs.FLOAT).build());

    /** The neutron activation of a stack, per item (NeutronExposureSpace). */
    public static final Reg.Handle<DataComponentType<Float>> NEUTRON_ACTIVATION = REG.entry(Registries.DATA_COMPONENT_TYPE, "neutron_activation",
            () -> DataComponentType.<Float>builder().persistent(com.mojang.serialization.Codec.FLOAT).networkSynchronized(net.minecraft.network.codec.ByteBufCodecs.FLOAT).build());

    /** The satellite frequency a chip, satellite or rocket carries (ISatChip). */
    public static final Reg.Handle<DataComponentType<Integer>> SATELLITE_FREQUENCY = REG.entry(Registries.DATA_COMPONENT_TYPE, "satellite_frequency",
            () -> DataComponentType.<Integer>builder().persistent(com.mojang.serialization.Codec.INT).networkSynchronized(net.minecraft.network.codec.ByteBufCodecs.INT).build());
}
