/* Stand-in for the loader's game paths: the config folder, "config" or the fml.configDir property. */
package net.neoforged.fml.loading;

import java.nio.file.Path;

public enum FMLPaths {
    CONFIGDIR;

    public Path get() { return Path.of(System.getProperty("fml.configDir", "config")); }
}
