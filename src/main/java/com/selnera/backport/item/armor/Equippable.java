/*
 * The newer game's equippable item data: the slot an item is worn in and, optionally, the
 * equipment asset it shows there. TYPE is registered with the core's registrar once this class is
 * loaded.
 */
package com.selnera.backport.item.armor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import com.selnera.lib.Library;

import java.util.Optional;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

import org.jspecify.annotations.Nullable;

/**
 * A null asset means the item names no worn model and only the slot applies.
 */
public record Equippable(EquipmentSlot slot, @Nullable ResourceKey<EquipmentAssets.EquipmentAsset> asset) {

    /**
     * The slot is stored as the enum constant's name, for example "HEAD". The asset is stored as a
     * plain location and wrapped into a key of the ROOT_ID registry when read. A null asset is
     * left out when written, and a missing "asset" field reads back as null.
     */
    public static final Codec<Equippable> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.STRING.xmap(EquipmentSlot::valueOf, EquipmentSlot::name).fieldOf("slot").forGetter(Equippable::slot),
            ResourceLocation.CODEC.xmap(id -> ResourceKey.create(EquipmentAssets.ROOT_ID, id), ResourceKey::location).optionalFieldOf("asset")
                    .forGetter(equippable -> Optional.ofNullable(equippable.asset))
    ).apply(i, (slot, asset) -> new Equippable(slot, asset.orElse(null))));

    /**
     * Because the type is marked persistent with CODEC, values of this type are saved with item
     * stacks. No network codec is set here.
     */
    public static final DataComponentType<Equippable> TYPE = DataComponentType.<Equippable>builder().persistent(CODEC).build();

    static {
        // The registration runs when the class is initialised, so any use of TYPE or builder
        // causes it. The supplier hands the registrar this same TYPE instance.
        Library.REG.entry(Registries.DATA_COMPONENT_TYPE, "equippable", () -> TYPE);
    }

    public static Builder builder(EquipmentSlot slot) {
        return new Builder(slot);
    }

    /**
     * A builder starts with no asset, so build gives a null asset unless setAsset was called. Each
     * build call makes a new record.
     */
    public static final class Builder {
        private final EquipmentSlot slot;
        private @Nullable ResourceKey<EquipmentAssets.EquipmentAsset> asset;

        private Builder(EquipmentSlot slot) {
            this.slot = slot;
        }

        public Builder setAsset(ResourceKey<EquipmentAssets.EquipmentAsset> asset) {
            this.asset = asset;
            return this;
        }

        public Equippable build() {
            return new Equippable(slot, asset);
        }
    }
}
