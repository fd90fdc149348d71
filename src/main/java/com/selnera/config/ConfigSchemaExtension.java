/*
 * A set of config entries that code outside the core adds to the core's config files, with the
 * callback that runs each time the client file has been loaded.
 */
package com.selnera.config;

import java.util.List;

public interface ConfigSchemaExtension {

    List<ConfigEntry<?>> entries();

    default void loadClient(ConfigStore client) {}
}
