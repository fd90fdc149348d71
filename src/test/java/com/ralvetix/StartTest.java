/*
 * Checks that starting the mod through TestMod writes the client config file into the config
 * folder, loads the overworld, and leaves a server whose tick count goes up by exactly one for
 * each tickServer call.
 */
package com.ralvetix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import com.selnera.config.ConfigStore;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startLoadsClientConfigAndServerTicks() {
        MinecraftServer server = TestMod.server();
        assertTrue(Files.exists(TestMod.configDir().resolve(ConfigStore.CLIENT_FILE)), "client setup loads and writes the client config");
        assertNotNull(server.getLevel(Level.OVERWORLD));
        // The count is read just before a single tick, so any other step size fails.
        int before = server.getTickCount();
        server.tickServer();
        assertEquals(before + 1, server.getTickCount());
    }
}
