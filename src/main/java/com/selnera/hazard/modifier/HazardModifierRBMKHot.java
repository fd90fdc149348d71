/*
 * Makes an RBMK rod hot while its fuel is hot.
 */
package com.selnera.hazard.modifier;

public class HazardModifierRBMKHot extends HazardModifier {
}
