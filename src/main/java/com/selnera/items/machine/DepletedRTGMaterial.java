/*
 * What an RTG pellet decays into: each constant names the core's depleted pellet
 * "pellet_rtg_depleted_<constant>".
 */
package com.selnera.items.machine;

public enum DepletedRTGMaterial {
    LEAD
}
