/*
 * Holds the space client options in volatile static fields, so any thread can read them without
 * going through the config store. loadFrom copies the current store values in; until it runs, the
 * defaults declared here apply.
 */
package com.ralvetix.config;

import com.selnera.config.ConfigStore;

/** Space's hot-path config reads as {@code volatile} mirrors, refreshed by the schema's load callbacks. */
public final class SpaceConfig {

    public static volatile boolean showOreLocations = true;
    public static volatile boolean enableHardcoreDarkness = false;
    public static volatile float shipHumVolume = 0.1f;

    private SpaceConfig() {}

    static void loadFrom(ConfigStore client) {
        showOreLocations = client.get(SpaceConfigSchema.SHOW_ORE_LOCATIONS);
        enableHardcoreDarkness = client.get(SpaceConfigSchema.HARDCORE_DARKNESS);
        // The schema entry is a Double, narrowed here to float.
        shipHumVolume = client.get(SpaceConfigSchema.SHIP_HUM_VOLUME).floatValue();
    }
}
