/*
 * One config option: the domain whose file holds it, its section and key in that file, its default
 * and the comment written above it. A value read from the file passes through the entry's reader,
 * which brings a bounded number back inside its bounds; an entry made for a setting sets it.
 */
package com.selnera.config;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.function.Supplier;

public final class ConfigEntry<T> {

    public enum Domain {
        CLIENT, SERVER
    }

    /** A value a config file sets. */
    public interface Setting<T> extends Supplier<T> {
        void set(T value);
    }

    final Domain domain;
    final String section;
    final String key;
    final T defaultValue;
    final String comment;
    private final Function<JsonElement, T> reader;
    private Setting<T> setting;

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

    /** SERVER entries of holder's public static settings in section, keyed by field name in lower case, defaulting to their values. */
    @SuppressWarnings("unchecked")
    public static List<ConfigEntry<?>> settings(Class<?> holder, String section) {
        List<ConfigEntry<?>> entries = new ArrayList<>();
        try {
            for (Field field : holder.getFields()) {
                if (!(field.get(null) instanceof Setting<?> setting)) continue;
                Object value = setting.get();
                ConfigEntry<Object> entry = new ConfigEntry<>(Domain.SERVER, section, field.getName().toLowerCase(Locale.ROOT), value, "",
                        json -> new Gson().fromJson(json, value.getClass()));
                entry.setting = (Setting<Object>) setting;
                entries.add(entry);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return entries;
    }

    /** The entry's value in json (the default where null), also handed to its setting. */
    T load(JsonElement json) {
        T value = json == null ? defaultValue : read(json);
        if (setting != null) setting.set(value);
        return value;
    }

    T read(JsonElement json) {
        return reader.apply(json);
    }

    JsonElement write(Object value) {
        return value instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive((Number) value);
    }
}
