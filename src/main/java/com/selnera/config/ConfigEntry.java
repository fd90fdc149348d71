/*
 * One config option: the domain whose file holds it, its section and key in that file, its default
 * and the comment written above it. A value read from the file passes through the entry's reader,
 * which brings a bounded number back inside its bounds.
 */
package com.selnera.config;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.util.function.Function;

public final class ConfigEntry<T> {

    public enum Domain {
        CLIENT
    }

    final Domain domain;
    final String section;
    final String key;
    final T defaultValue;
    final String comment;
    private final Function<JsonElement, T> reader;

    private ConfigEntry(Domain domain, String section, String key, T defaultValue, String comment, Function<JsonElement, T> reader) {
        this.domain = domain;
        this.section = section;
        this.key = key;
        this.defaultValue = defaultValue;
        this.comment = comment;
        this.reader = reader;
    }

    public static ConfigEntry<Boolean> bool(Domain domain, String section, String key, boolean defaultValue, String comment) {
        return new ConfigEntry<>(domain, section, key, defaultValue, comment, JsonElement::getAsBoolean);
    }

    public static ConfigEntry<Double> real(Domain domain, String section, String key, double defaultValue, double min, double max, String comment) {
        return new ConfigEntry<>(domain, section, key, defaultValue, comment,
                json -> Math.max(min, Math.min(max, json.getAsDouble())));
    }

    T read(JsonElement json) {
        return reader.apply(json);
    }

    JsonElement write(Object value) {
        return value instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive((Number) value);
    }
}
