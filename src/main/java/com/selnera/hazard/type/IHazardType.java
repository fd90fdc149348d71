/*
 * A kind of hazard an item carries, such as radiation or heat. What each kind does to its holder is
 * the hazard system's work.
 */
package com.selnera.hazard.type;

public interface IHazardType {
}
