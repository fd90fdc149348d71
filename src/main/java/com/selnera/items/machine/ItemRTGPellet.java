/*
 * An RTG pellet: gives off heat in an RTG and, when set to decay, turns into its decay item after
 * its half-life has passed the given number of times.
 */
package com.selnera.items.machine;

import com.selnera.lib.Library;

import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.jspecify.annotations.Nullable;

public class ItemRTGPellet extends Item {

    /** Heat given off per tick in an RTG. */
    public final int heat;
    protected @Nullable DepletedRTGMaterial decayMaterial;
    /** Half-life in ticks; 0 for a pellet that does not decay. */
    protected long halfLife;
    /** How many half-lives the pellet lasts before it turns into its decay item. */
    protected double halfLifeCount;

    public ItemRTGPellet(Item.Properties properties, int heat) {
        super(properties);
        this.heat = heat;
    }

    /** Makes the pellet decay into material's depleted pellet (none when null) after halfLifeCount half-lives of halfLife ticks. */
    public ItemRTGPellet setDecays(@Nullable DepletedRTGMaterial material, long halfLife, double halfLifeCount) {
        this.decayMaterial = material;
        this.halfLife = halfLife;
        this.halfLifeCount = halfLifeCount;
        return this;
    }

    /** The core's depleted pellet of the decay material; EMPTY when there is none or it is not registered. */
    public ItemStack getDecayItem() {
        if (decayMaterial == null) return ItemStack.EMPTY;
        Item item = BuiltInRegistries.ITEM.getValue(Library.id("pellet_rtg_depleted_" + decayMaterial.name().toLowerCase(Locale.ROOT)));
        return item == null ? ItemStack.EMPTY : new ItemStack(item);
    }
}
