/*
 * The shared test helper: starts the mod once per test run through the loader stand-in, as the
 * start command does, with the config and world folders in a fresh temporary directory.
 */
package com.ralvetix;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.MinecraftServer;
import net.neoforged.fml.loading.StandInLoader;

public final class TestMod {
    private static MinecraftServer server;

    private TestMod() {}

    public static synchronized MinecraftServer server() {
        if (server == null) {
            try {
                // the world folder lies beside the config folder
                System.setProperty("fml.configDir", Files.createTempDirectory("ralvetix").resolve("config").toString());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            server = StandInLoader.start();
        }
        return server;
    }

    public static Path configDir() {
        server();
        return Path.of(System.getProperty("fml.configDir"));
    }
}
