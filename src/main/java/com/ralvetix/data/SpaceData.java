/*
 * The space world settings the code reads: ore and deposit amounts per chunk, the orbit-fall landing
 * range and a few rules. Each is an Entry whose get() returns its value, read on every call; until a
 * server config sets them, each holds the default given here.
 */
package com.ralvetix.data;

public final class SpaceData {

    // Vein counts per chunk of the celestial ore pass and the per-body generators.
    public static final Entry<Integer> URANIUM_SPAWN = new Entry<>(6);
    public static final Entry<Integer> THORIUM_SPAWN = new Entry<>(7);
    public static final Entry<Integer> TITANIUM_SPAWN = new Entry<>(8);
    public static final Entry<Integer> SULFUR_SPAWN = new Entry<>(5);
    public static final Entry<Integer> ALUMINIUM_SPAWN = new Entry<>(7);
    public static final Entry<Integer> COPPER_SPAWN = new Entry<>(12);
    public static final Entry<Integer> NICKEL_SPAWN = new Entry<>(5);
    public static final Entry<Integer> ZINC_SPAWN = new Entry<>(6);
    public static final Entry<Integer> FLUORITE_SPAWN = new Entry<>(6);
    public static final Entry<Integer> NITER_SPAWN = new Entry<>(6);
    public static final Entry<Integer> TUNGSTEN_SPAWN = new Entry<>(10);
    public static final Entry<Integer> LEAD_SPAWN = new Entry<>(6);
    public static final Entry<Integer> BERYLLIUM_SPAWN = new Entry<>(6);
    public static final Entry<Integer> RARE_SPAWN = new Entry<>(6);
    public static final Entry<Integer> CINNEBAR_SPAWN = new Entry<>(1);
    public static final Entry<Integer> COBALT_SPAWN = new Entry<>(2);
    public static final Entry<Integer> ASBESTOS_SPAWN = new Entry<>(2);
    public static final Entry<Integer> MINERAL_SPAWN = new Entry<>(8);
    public static final Entry<Integer> NETHER_PHOSPHORUS_SPAWN = new Entry<>(8);
    public static final Entry<Integer> DRES_IRON_SPAWN = new Entry<>(8);
    public static final Entry<Integer> COLTAN_RATE = new Entry<>(2);
    public static final Entry<Integer> IRON_CLUSTER_SPAWN = new Entry<>(4);
    public static final Entry<Integer> TITANIUM_CLUSTER_SPAWN = new Entry<>(2);
    public static final Entry<Integer> ALUMINIUM_CLUSTER_SPAWN = new Entry<>(3);
    public static final Entry<Integer> COPPER_CLUSTER_SPAWN = new Entry<>(4);
    public static final Entry<Integer> LIMESTONE_SPAWN = new Entry<>(1);
    /** A 1-in-N chance per chunk; 0 disables it. */
    public static final Entry<Integer> ALEXANDRITE_SPAWN = new Entry<>(100);

    // The values the bubble and bedrock-oil passes of the chunk generators are built with.
    public static final Entry<Integer> DUNA_OIL_SPAWN = new Entry<>(100);
    public static final Entry<Integer> LAYTHE_OIL_SPAWN = new Entry<>(100);
    public static final Entry<Integer> MINMUS_BRINE_SPAWN = new Entry<>(80);
    public static final Entry<Integer> TEKTO_OIL_SPAWN = new Entry<>(100);
    public static final Entry<Integer> TEKTO_BEDROCK_OIL_SPAWN = new Entry<>(200);

    /** How far from the origin, in blocks on each axis, a player falling out of orbit may land. */
    public static final Entry<Double> MAX_PROBE_DISTANCE = new Entry<>(5000.0);
    /** Scales the radiation of the sun on celestial bodies. */
    public static final Entry<Double> CELESTIAL_RAD_MULTIPLIER = new Entry<>(1.0);
    /** Whether Quackos resist being removed on the server. */
    public static final Entry<Boolean> SERVER_SAFETY = new Entry<>(false);

    private SpaceData() {}

    /** One setting and its current value. */
    public static final class Entry<T> implements com.selnera.config.ConfigEntry.Setting<T> {
        private volatile T value;

        Entry(T defaultValue) {
            this.value = defaultValue;
        }

        public T get() {
            return value;
        }

        @Override
        public void set(T value) { this.value = value; }
    }
}
