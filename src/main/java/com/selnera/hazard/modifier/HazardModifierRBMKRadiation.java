/*
 * Raises an RBMK rod's or pellet's radiation from its base level towards target as the fuel is used.
 */
package com.selnera.hazard.modifier;

public class HazardModifierRBMKRadiation extends HazardModifier {

    /** The radiation level the fuel reaches when spent. */
    public final double target;
    /** Passed by the callers (all false); nothing says what it means, so it is only kept. */
    public final boolean flag;

    public HazardModifierRBMKRadiation(double target, boolean flag) {
        this.target = target;
        this.flag = flag;
    }
}
