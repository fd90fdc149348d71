/*
 * An effect a consumable applies once it is used up; each kind is a record implementing this.
 */
package com.selnera.backport.item.food.effects;

public interface ConsumeEffect {
}
