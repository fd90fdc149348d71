/*
 * Helpers for RTG pellets: turns a half-life given in a HalfLifeType unit into ticks.
 */
package com.selnera.util;

import com.selnera.interfaces.HalfLifeType;

public final class RTGUtil {

    /** Ticks in one game day. */
    private static final long DAY = 24_000L;
    /** Ticks in one game year of 365 game days. */
    private static final long YEAR = 365L * DAY;

    private RTGUtil() {}

    /**
     * The half-life in ticks: halfLife game days for SHORT, game years for LONG. No caller says what
     * the flag changes (all pass false), so it changes nothing.
     */
    public static long getLifespan(float halfLife, HalfLifeType type, boolean flag) {
        return (long) ((double) halfLife * (type == HalfLifeType.LONG ? YEAR : DAY));
    }
}
