/*
 * Declares three client-domain config entries, each with its section, key, default and
 * description, and hands them to the config system through entries. When client config loads,
 * loadClient copies the values into SpaceConfig's mirrors.
 */
package com.ralvetix.config;

import com.selnera.config.ConfigEntry;
import com.selnera.config.ConfigSchemaExtension;
import com.selnera.config.ConfigStore;

import java.util.List;

/** Space-side config entries plus the load callbacks that warm {@link SpaceConfig}'s volatile mirrors. */
public final class SpaceConfigSchema implements ConfigSchemaExtension {

    /**
     * The entries are package-private so SpaceConfig can read the store by the same entry objects.
     */
    static final ConfigEntry<Boolean> SHOW_ORE_LOCATIONS = ConfigEntry.bool(
            ConfigEntry.Domain.CLIENT, "space", "show_ore_locations", true,
            "Should ores indicate which planets they can be found on.");

    static final ConfigEntry<Boolean> HARDCORE_DARKNESS = ConfigEntry.bool(
            ConfigEntry.Domain.CLIENT, "space", "hardcore_darkness", false,
            "If enabled, sets night-time minimum fog to zero, to complement hardcore darkness mods");

    /**
     * The volume defaults to 0.1 and is bounded between 0.0 and Float.MAX_VALUE, so the float
     * narrowing in SpaceConfig stays in range.
     */
    static final ConfigEntry<Double> SHIP_HUM_VOLUME = ConfigEntry.real(
            ConfigEntry.Domain.CLIENT, "audio", "ship_hum_volume", 0.1, 0.0, Float.MAX_VALUE, "");

    @Override
    public List<ConfigEntry<?>> entries() {
        return List.of(SHOW_ORE_LOCATIONS, HARDCORE_DARKNESS, SHIP_HUM_VOLUME);
    }

    @Override
    public void loadClient(ConfigStore client) {
        SpaceConfig.loadFrom(client);
    }
}
