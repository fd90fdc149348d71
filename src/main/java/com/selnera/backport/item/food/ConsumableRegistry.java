/*
 * Holds the consumable item component type and declares it with the core's registrar as
 * "hbm:consumable". Items carry it as a default component set on their properties, so it is kept
 * out of saved stack data. The class must be loaded before the registration events.
 */
package com.selnera.backport.item.food;

import com.selnera.backport.item.food.effects.ApplyStatusEffectsConsumeEffect;
import com.selnera.backport.item.food.effects.ConsumeEffect;
import com.selnera.lib.Library;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingEntityUseItemEvent;

public final class ConsumableRegistry {

    public static final DataComponentType<Consumable> CONSUMABLE = DataComponentType.<Consumable>builder().networkSynchronized(ByteBufCodecs.fromCodecWithRegistries(Consumable.CODEC)).build();

    static {
        Library.REG.entry(Registries.DATA_COMPONENT_TYPE, "consumable", () -> CONSUMABLE);
        NeoForge.EVENT_BUS.addListener(LivingEntityUseItemEvent.Finish.class, ConsumableRegistry::onFinish);
    }

    /** Once an item is used up, its consumable's status effects reach the consumer, each with its probability. */
    private static void onFinish(LivingEntityUseItemEvent.Finish event) {
        Consumable consumable = event.getItem().getItem().getDefaultInstance().get(CONSUMABLE);
        if (consumable == null) return;
        for (ConsumeEffect effect : consumable.onConsumeEffects()) {
            if (effect instanceof ApplyStatusEffectsConsumeEffect apply && event.getEntity().getRandom().nextFloat() < apply.probability())
                event.getEntity().addEffect(apply.effect());
        }
    }

    private ConsumableRegistry() {}
}
