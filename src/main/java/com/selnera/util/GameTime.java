/*
 * A tick counter for animations and cycling displays: game ticks (20 a second) since the JVM
 * started.
 */
package com.selnera.util;

public final class GameTime {

    private static final long START = System.nanoTime();

    private GameTime() {}

    public static long now() {
        return (System.nanoTime() - START) / 50_000_000L;
    }
}
