/*
 * Small number helpers for on-screen readouts: a blink that toggles twice a second, and numbers
 * shortened with a metric suffix.
 */
package com.selnera.util;

import java.util.Locale;

public final class BobMathUtil {

    private static final String[] SUFFIXES = {"", "k", "M", "G", "T", "P", "E"};

    private BobMathUtil() {}

    /** True for the first half of every second of the clock, false for the second half. */
    public static boolean getBlink() {
        return System.currentTimeMillis() % 1000 < 500;
    }

    /** The number divided down by thousands with one decimal and a suffix, e.g. 1500 gives "1.5k". */
    public static String getShortNumber(long number) {
        if (Math.abs((double) number) < 1000) return Long.toString(number);
        double value = number;
        int suffix = 0;
        while (Math.abs(value) >= 1000 && suffix < SUFFIXES.length - 1) {
            value /= 1000;
            suffix++;
        }
        return String.format(Locale.ROOT, "%.1f%s", value, SUFFIXES[suffix]);
    }
}
