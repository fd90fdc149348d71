/*
 * Checks that ConfigStore.loadClient reads the client file in a given directory into SpaceConfig's
 * static fields. When no file is present it falls back to defaults and writes a default file, and
 * an out-of-range volume is clamped. Each test calls TestMod.server() before loading.
 */
package com.ralvetix.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import com.ralvetix.TestMod;
import com.selnera.config.ConfigStore;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpaceConfigTest {

    @Test
    void clientLoadCopiesFileValuesOrDefaultsIntoSpaceConfig(@TempDir Path set, @TempDir Path absent) throws Exception {
        TestMod.server();
        Files.writeString(set.resolve(ConfigStore.CLIENT_FILE), """
                { "space": { "show_ore_locations": false }, "audio": { "ship_hum_volume": 0.5 } }""");
        ConfigStore.loadClient(set);
        assertFalse(SpaceConfig.showOreLocations);
        assertEquals(0.5f, SpaceConfig.shipHumVolume);
        // A key missing from the file keeps its default value, here false.
        assertFalse(SpaceConfig.enableHardcoreDarkness);

        // Loading from an empty directory brings the fields set by the first load back to their
        // defaults and writes the file, which is read back below.
        ConfigStore.loadClient(absent);
        assertTrue(SpaceConfig.showOreLocations);
        assertEquals(0.1f, SpaceConfig.shipHumVolume);
        String written = Files.readString(absent.resolve(ConfigStore.CLIENT_FILE));
        assertTrue(written.contains("\"show_ore_locations\": true") && written.contains("\"ship_hum_volume\": 0.1"), written);
    }

    @Test
    void volumeOutsideItsBoundsIsBroughtBackInside(@TempDir Path dir) throws Exception {
        TestMod.server();
        Files.writeString(dir.resolve(ConfigStore.CLIENT_FILE), "{ \"audio\": { \"ship_hum_volume\": -2.0 } }");
        ConfigStore.loadClient(dir);
        // A volume of -2.0 is below the allowed range, so it becomes the lower bound, 0.0.
        assertEquals(0.0f, SpaceConfig.shipHumVolume);
    }
}
