/*
 * The core's world settings the code reads: the factor loot roll counts are scaled by, and whether
 * the overworld gets the added ores. Each is an Entry whose get() returns its value, read on every
 * call; until a server config sets them, each holds the default given here.
 */
package com.selnera.data;

public final class WorldData {

    public static final Entry<Double> LOOT_AMOUNT_FACTOR = new Entry<>(1.0D);
    public static final Entry<Boolean> OVERWORLD_ORES = new Entry<>(true);

    private WorldData() {}

    public static final class Entry<T> implements com.selnera.config.ConfigEntry.Setting<T> {
        private volatile T value;

        Entry(T defaultValue) {
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        @Override
        public void set(T value) { this.value = value; }
    }
}
