/*
 * A place in the core where addons hook in: each addon installs its value under its own id (a
 * second install by the same id replaces the first), and the core reads the installed values in
 * install order.
 */
package com.selnera.registration;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ExtensionPoint<T> {

    private final Map<String, T> installed = new LinkedHashMap<>();

    public void install(String addon, T value) {
        installed.put(addon, value);
    }

    public Collection<T> values() {
        return Collections.unmodifiableCollection(installed.values());
    }
}
