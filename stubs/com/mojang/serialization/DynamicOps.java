/* Stand-in for the game's codec library: how to build and read values of one data format T. */
package com.mojang.serialization;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();
    T createNumeric(Number value);
    T createString(String value);
    T createList(Stream<T> values);
    /** Keys are created with createString; formats may reject other keys with IllegalArgumentException. */
    T createMap(Map<T, T> entries);

    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<Stream<T>> getStream(T input);
    /** Entries in insertion order. */
    DataResult<Map<T, T>> getMap(T input);

    default T createByte(byte value) { return createNumeric(value); }
    default T createShort(short value) { return createNumeric(value); }
    default T createInt(int value) { return createNumeric(value); }
    default T createLong(long value) { return createNumeric(value); }
    default T createFloat(float value) { return createNumeric(value); }
    default T createDouble(double value) { return createNumeric(value); }
    default T createBoolean(boolean value) { return createByte((byte) (value ? 1 : 0)); }

    default T createByteList(ByteBuffer bytes) {
        return createList(IntStream.range(bytes.position(), bytes.limit()).mapToObj(i -> createByte(bytes.get(i))));
    }

    /**
     * This stub tests n.doubleValue() != 0, while the library tests the number's byteValue(). So
     * 0.5 and 256 read as true here, but as false in the library.
     */
    default DataResult<Boolean> getBooleanValue(T input) {
        return getNumberValue(input).map(n -> n.doubleValue() != 0);
    }

    default DataResult<ByteBuffer> getByteBuffer(T input) {
        return getStream(input).flatMap(stream -> {
            List<T> elements = stream.toList();
            byte[] bytes = new byte[elements.size()];
            for (int i = 0; i < bytes.length; i++) {
                DataResult<Number> n = getNumberValue(elements.get(i));
                if (n.isError()) return DataResult.error(() -> "Not a byte list: " + input);
                bytes[i] = n.getOrThrow().byteValue();
            }
            return DataResult.success(ByteBuffer.wrap(bytes));
        });
    }

    /** Returns a new map with the entry added; empty() counts as an empty map. */
    default DataResult<T> mergeToMap(T map, T key, T value) {
        DataResult<Map<T, T>> entries = map.equals(empty()) ? DataResult.success(Map.of()) : getMap(map);
        return entries.flatMap(existing -> {
            Map<T, T> merged = new LinkedHashMap<>(existing);
            merged.put(key, value);
            try {
                return DataResult.success(createMap(merged));
            } catch (IllegalArgumentException e) {
                return DataResult.error(e::getMessage);
            }
        });
    }

    /** Walks map, list, string, number and boolean values; formats with more kinds override it. */
    default <U> U convertTo(DynamicOps<U> out, T input) {
        if (input.equals(empty())) return out.empty();
        DataResult<Map<T, T>> map = getMap(input);
        if (map.isSuccess()) {
            Map<U, U> converted = new LinkedHashMap<>();
            map.getOrThrow().forEach((k, v) -> converted.put(convertTo(out, k), convertTo(out, v)));
            return out.createMap(converted);
        }
        DataResult<Stream<T>> list = getStream(input);
        if (list.isSuccess()) return out.createList(list.getOrThrow().map(e -> convertTo(out, e)));
        DataResult<String> string = getStringValue(input);
        if (string.isSuccess()) return out.createString(string.getOrThrow());
        DataResult<Number> number = getNumberValue(input);
        if (number.isSuccess()) return out.createNumeric(number.getOrThrow());
        DataResult<Boolean> bool = getBooleanValue(input);
        if (bool.isSuccess()) return out.createBoolean(bool.getOrThrow());
        throw new IllegalArgumentException("Cannot convert " + input);
    }
}
