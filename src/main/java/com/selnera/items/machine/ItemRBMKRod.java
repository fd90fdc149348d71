/*
 * An RBMK fuel rod: its fuel name, the energy it yields, its reactivity and depletion rate, heat,
 * melting point and diffusion, plus the functions that turn incoming flux into reactivity and
 * remaining enrichment into effective enrichment. Setters return the rod, so a rod is configured in
 * one chain.
 */
package com.selnera.items.machine;

import net.minecraft.world.item.Item;

public class ItemRBMKRod extends Item {

    /** How a rod answers incoming neutron flux. */
    public interface BurnFunction {
        /** Translation key of the function's name. */
        String title();

        /** The rod's reactivity at the given flux and enrichment. */
        double reactivity(ItemRBMKRod rod, double flux, double enrichment);

        /** The formula shown in tooltips: %1$s is the flux, %2$s the rod's reactivity. */
        String formula(ItemRBMKRod rod);
    }

    /** Turns the rod's remaining enrichment into the enrichment its reactivity is taken at. */
    public interface DepletionFunction {
        double modify(double enrichment);
    }

    public enum EnumBurnFunc implements BurnFunction {
        LINEAR {
            @Override public String title() { return "trait.rbmx.flux.linear"; }
            @Override public double reactivity(ItemRBMKRod rod, double flux, double enrichment) {
                return flux / 100D * rod.reactivity;
            }
            @Override public String formula(ItemRBMKRod rod) { return "%1$s / 100 * %2$s"; }
        }
    }

    public final String fullName;
    /** Energy the rod yields before it is spent. */
    protected double yield;
    public double reactivity;
    /** How fast the rod depletes. */
    protected double depletion;
    protected BurnFunction function = EnumBurnFunc.LINEAR;
    /** Unless set otherwise, reactivity is taken at the remaining enrichment itself. */
    protected DepletionFunction depletionFunction = enrichment -> enrichment;
    public double heat;
    protected double meltingPoint;
    protected double diffusion;

    public ItemRBMKRod(Item.Properties properties, String fullName) {
        super(properties);
        this.fullName = fullName;
    }

    public ItemRBMKRod setYield(double yield) {
        this.yield = yield;
        return this;
    }

    public ItemRBMKRod setStats(double reactivity) {
        this.reactivity = reactivity;
        return this;
    }

    public ItemRBMKRod setStats(double reactivity, double depletion) {
        this.depletion = depletion;
        return setStats(reactivity);
    }

    public ItemRBMKRod setFunction(BurnFunction function) {
        this.function = function;
        return this;
    }

    public ItemRBMKRod setDepletionFunction(DepletionFunction depletionFunction) {
        this.depletionFunction = depletionFunction;
        return this;
    }

    public ItemRBMKRod setHeat(double heat) {
        this.heat = heat;
        return this;
    }

    public ItemRBMKRod setMeltingPoint(double meltingPoint) {
        this.meltingPoint = meltingPoint;
        return this;
    }

    public ItemRBMKRod setDiffusion(double diffusion) {
        this.diffusion = diffusion;
        return this;
    }
}
