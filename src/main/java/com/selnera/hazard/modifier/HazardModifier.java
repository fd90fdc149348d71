/*
 * Changes a hazard entry's level by the state of the stack that carries it. How a modifier changes
 * the level is applied by the hazard system, a later issue.
 */
package com.selnera.hazard.modifier;

public abstract class HazardModifier {
}
