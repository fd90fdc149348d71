/*
 * Tool tiers: how many uses a tool of the tier has and how much it adds to a weapon's attack damage.
 */
package com.selnera.items.tool;

public enum ToolTier {
    /** The game's wood tier: 59 uses, no damage bonus. */
    VANILLA_WOOD(59, 0.0F);

    public final int durability;
    public final float attackDamageBonus;

    ToolTier(int durability, float attackDamageBonus) {
        this.durability = durability;
        this.attackDamageBonus = attackDamageBonus;
    }
}
