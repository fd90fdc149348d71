/*
 * Balance switches of the core, read where they apply so a change takes effect at once.
 */
package com.selnera.config;

public final class BalanceConfig {

    /** The harder balance mode; off by default. */
    public static boolean enable528 = false;

    private BalanceConfig() {}
}
