/*
 * Sword helpers. swordProperties builds a sword's item properties: the tier's durability, main-hand
 * attack damage (the given damage plus the tier's bonus) and attack speed modifiers, and the item
 * tag it is repaired with.
 */
package com.selnera.items.tool;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public final class ItemSwordAbility {

    private ItemSwordAbility() {}

    public static Item.Properties swordProperties(ToolTier tier, float damage, float speed, TagKey<Item> repair) {
        ItemAttributeModifiers modifiers = ItemAttributeModifiers.builder()
                .add(Attributes.ATTACK_DAMAGE, new AttributeModifier(Item.BASE_ATTACK_DAMAGE_ID, damage + tier.attackDamageBonus,
                        AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, new AttributeModifier(Item.BASE_ATTACK_SPEED_ID, speed,
                        AttributeModifier.Operation.ADD_VALUE), EquipmentSlotGroup.MAINHAND)
                .build();
        return new Item.Properties().durability(tier.durability).attributes(modifiers).repairable(repair);
    }
}
