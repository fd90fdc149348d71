/* Stand-in for the game's codec library: reads and writes values of A in any format through DynamicOps. */
package com.mojang.serialization;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.util.Pair;

public interface Codec<A> {
    Codec<Boolean> BOOL = primitive(DynamicOps::getBooleanValue, DynamicOps::createBoolean);
    Codec<Byte> BYTE = primitive((ops, in) -> ops.getNumberValue(in).map(Number::byteValue), DynamicOps::createByte);
    Codec<Short> SHORT = primitive((ops, in) -> ops.getNumberValue(in).map(Number::shortValue), DynamicOps::createShort);
    Codec<Integer> INT = primitive((ops, in) -> ops.getNumberValue(in).map(Number::intValue), DynamicOps::createInt);
    Codec<Long> LONG = primitive((ops, in) -> ops.getNumberValue(in).map(Number::longValue), DynamicOps::createLong);
    Codec<Float> FLOAT = primitive((ops, in) -> ops.getNumberValue(in).map(Number::floatValue), DynamicOps::createFloat);
    Codec<Double> DOUBLE = primitive((ops, in) -> ops.getNumberValue(in).map(Number::doubleValue), DynamicOps::createDouble);
    Codec<String> STRING = primitive(DynamicOps::getStringValue, DynamicOps::createString);
    Codec<ByteBuffer> BYTE_BUFFER = primitive(DynamicOps::getByteBuffer, DynamicOps::createByteList);

    /** Returns the value and the input it was read from. */
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        return encode(value, ops, ops.empty());
    }

    default MapCodec<A> fieldOf(String name) {
        return optionalFieldOf(name).flatXmap(
                value -> value.map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Missing field \"" + name + "\"")),
                value -> DataResult.success(Optional.of(value)));
    }

    /** An absent field reads as the default; a value equal to the default is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        return optionalFieldOf(name).xmap(value -> value.orElse(defaultValue),
                value -> Objects.equals(value, defaultValue) ? Optional.empty() : Optional.of(value));
    }

    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            @Override public Set<String> keys() { return Set.of(name); }

            @Override public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> map) {
                T value = map.get(name);
                if (value == null || value.equals(ops.empty())) return DataResult.success(Optional.empty());
                return self.parse(ops, value).<Optional<A>>map(Optional::of).mapError(e -> name + ": " + e);
            }

            @Override public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> prefix) {
                if (input.isEmpty()) return DataResult.success(prefix);
                return self.encodeStart(ops, input.get()).mapError(e -> name + ": " + e).map(value -> {
                    prefix.put(name, value);
                    return prefix;
                });
            }
        };
    }

    default Codec<List<A>> listOf() {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<Pair<List<A>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<T> elements = stream.toList();
                    List<A> values = new ArrayList<>();
                    List<String> errors = new ArrayList<>();
                    for (int i = 0; i < elements.size(); i++) {
                        int index = i;
                        self.parse(ops, elements.get(i)).resultOrPartial(e -> errors.add("[" + index + "] " + e)).ifPresent(values::add);
                    }
                    // Any failed element gives an error with no partial list here. The library's
                    // list codec returns its error together with the elements that did decode.
                    return errors.isEmpty() ? DataResult.success(Pair.of(List.copyOf(values), input)) : DataResult.error(() -> String.join("; ", errors));
                });
            }

            @Override public <T> DataResult<T> encode(List<A> input, DynamicOps<T> ops, T prefix) {
                List<T> elements = new ArrayList<>();
                for (int i = 0; i < input.size(); i++) {
                    int index = i;
                    DataResult<T> element = self.encodeStart(ops, input.get(i));
                    if (element.isError()) return element.mapError(e -> "[" + index + "] " + e);
                    elements.add(element.getOrThrow());
                }
                // The prefix is ignored here, while the library builds the list onto the prefix it
                // is given.
                return DataResult.success(ops.createList(elements.stream()));
            }
        };
    }

    default <S> Codec<S> flatXmap(Function<? super A, DataResult<S>> to, Function<? super S, DataResult<A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> to.apply(p.getFirst()).map(s -> Pair.of(s, p.getSecond())));
            }

            @Override public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return from.apply(input).flatMap(a -> self.encode(a, ops, prefix));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    default <S> Codec<S> comapFlatMap(Function<? super A, DataResult<S>> to, Function<? super S, ? extends A> from) {
        return flatXmap(to, s -> DataResult.success(from.apply(s)));
    }

    /** The check runs after decoding and before encoding. */
    default Codec<A> validate(Function<A, DataResult<A>> check) {
        return flatXmap(check, check);
    }

    default Codec<A> stable() {
        // Returns this codec unchanged. The library's stable() instead marks the codec's lifecycle
        // as stable.
        return this;
    }

    /**
     * A codec of E that names each value's kind under typeKey, written with this codec, and keeps
     * the value's own fields beside it, read and written with the map codec of that kind.
     */
    @SuppressWarnings("unchecked")
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
        Codec<A> self = this;
        return new Codec<>() {
            @Override public <T> DataResult<Pair<E, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> {
                    Map<String, T> fields = new LinkedHashMap<>();
                    for (Map.Entry<T, T> entry : entries.entrySet()) {
                        DataResult<String> key = ops.getStringValue(entry.getKey());
                        if (key.isError()) return DataResult.error(() -> "Map key is not a string: " + entry.getKey());
                        fields.put(key.getOrThrow(), entry.getValue());
                    }
                    T kind = fields.remove(typeKey);
                    if (kind == null) return DataResult.error(() -> "Missing field \"" + typeKey + "\"");
                    return self.parse(ops, kind).flatMap(a -> ((MapCodec<E>) codec.apply(a)).decode(ops, fields));
                }).map(value -> Pair.of(value, input));
            }

            @Override public <T> DataResult<T> encode(E input, DynamicOps<T> ops, T prefix) {
                A kind = type.apply(input);
                // The prefix is dropped and a fresh map is built. The library merges the type key
                // and fields into the prefix.
                return self.encodeStart(ops, kind).flatMap(kindValue -> ((MapCodec<E>) codec.apply(kind))
                        .encode(input, ops, new LinkedHashMap<>()).map(fields -> {
                            Map<T, T> merged = new LinkedHashMap<>();
                            merged.put(ops.createString(typeKey), kindValue);
                            fields.forEach((key, value) -> merged.put(ops.createString(key), value));
                            return ops.createMap(merged);
                        }));
            }
        };
    }

    static Codec<Integer> intRange(int min, int max) { return INT.validate(range(min, max)); }
    static Codec<Float> floatRange(float min, float max) { return FLOAT.validate(range(min, max)); }
    static Codec<Double> doubleRange(double min, double max) { return DOUBLE.validate(range(min, max)); }

    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return dispatchedMap(keyCodec, key -> valueCodec);
    }

    /** A map whose values are read and written with the codec that their key gives. */
    @SuppressWarnings("unchecked")
    static <K, V> Codec<Map<K, V>> dispatchedMap(Codec<K> keyCodec, Function<K, Codec<? extends V>> valueCodec) {
        return new Codec<>() {
            @Override public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMap(input).flatMap(entries -> {
                    Map<K, V> values = new LinkedHashMap<>();
                    List<String> errors = new ArrayList<>();
                    entries.forEach((k, v) -> {
                        DataResult<K> key = keyCodec.parse(ops, k);
                        DataResult<? extends V> value = key.flatMap(parsed -> valueCodec.apply(parsed).parse(ops, v));
                        key.error().ifPresent(e -> errors.add("key " + k + ": " + e.message()));
                        if (key.isSuccess()) value.error().ifPresent(e -> errors.add(k + ": " + e.message()));
                        if (key.isSuccess() && value.isSuccess()) values.put(key.getOrThrow(), value.getOrThrow());
                    });
                    return errors.isEmpty() ? DataResult.success(Pair.of(values, input)) : DataResult.error(() -> String.join("; ", errors));
                });
            }

            @Override public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                Map<T, T> entries = new LinkedHashMap<>();
                for (Map.Entry<K, V> entry : input.entrySet()) {
                    DataResult<T> key = keyCodec.encodeStart(ops, entry.getKey());
                    DataResult<T> value = ((Codec<V>) valueCodec.apply(entry.getKey())).encodeStart(ops, entry.getValue());
                    if (key.isError()) return key.mapError(e -> "key " + entry.getKey() + ": " + e);
                    if (value.isError()) return value.mapError(e -> entry.getKey() + ": " + e);
                    entries.put(key.getOrThrow(), value.getOrThrow());
                }
                try {
                    // The prefix is ignored here, unlike the library, which builds the map onto
                    // the given prefix.
                    return DataResult.success(ops.createMap(entries));
                } catch (IllegalArgumentException e) {
                    return DataResult.error(e::getMessage);
                }
            }
        };
    }

    private static <N extends Number & Comparable<N>> Function<N, DataResult<N>> range(N min, N max) {
        return value -> value.compareTo(min) >= 0 && value.compareTo(max) <= 0 ? DataResult.success(value)
                : DataResult.error(() -> "Value " + value + " outside of range [" + min + ", " + max + "]");
    }

    /** A codec for one kind of plain value; the ops are used untyped here because T is only known per call. */
    @SuppressWarnings("unchecked")
    private static <A> Codec<A> primitive(BiFunction<DynamicOps<Object>, Object, DataResult<A>> read,
                                          BiFunction<DynamicOps<Object>, A, Object> write) {
        return new Codec<>() {
            @Override public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
                return read.apply((DynamicOps<Object>) ops, input).map(value -> Pair.of(value, input));
            }

            @Override public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
                // The prefix is ignored here. The library merges the value into it with
                // mergeToPrimitive, which fails unless the prefix is empty.
                return DataResult.success((T) write.apply((DynamicOps<Object>) ops, input));
            }
        };
    }
}
