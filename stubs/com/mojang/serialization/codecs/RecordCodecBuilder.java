/*
 * Stand-in for the game's codec library: builds a map codec for a record from one field codec and
 * getter per component.
 */
package com.mojang.serialization.codecs;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.datafixers.util.Function5;
import com.mojang.datafixers.util.Function6;
import com.mojang.datafixers.util.Function7;
import com.mojang.datafixers.util.Function8;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> codec;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> codec, Function<O, F> getter) {
        this.codec = codec;
        this.getter = getter;
    }

    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<O>> builder) {
        return mapCodec(builder).codec();
    }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, ? extends App<O>> builder) {
        App<O> app = builder.apply(new Instance<>());
        return app.codec;
    }

    private <T> DataResult<Map<String, T>> encodeField(O object, DynamicOps<T> ops, Map<String, T> map) {
        return codec.encode(getter.apply(object), ops, map);
    }

    /** The finished record codec, returned from the builder function. */
    public static final class App<O> {
        private final MapCodec<O> codec;

        private App(MapCodec<O> codec) { this.codec = codec; }
    }

    public static final class Instance<O> {
        private Instance() {}

        /** The constructor a record codec applies its fields to, as given. */
        public <T> T stable(T value) { return value; }

        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(List.of(a));
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(List.of(a, b));
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(List.of(a, b, c));
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b,
                RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(List.of(a, b, c, d));
        }

        public <A, B, C, D, E> P5<O, A, B, C, D, E> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e) {
            return new P5<>(List.of(a, b, c, d, e));
        }

        public <A, B, C, D, E, F> P6<O, A, B, C, D, E, F> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c,
                RecordCodecBuilder<O, D> d, RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f) {
            return new P6<>(List.of(a, b, c, d, e, f));
        }

        public <A, B, C, D, E, F, G> P7<O, A, B, C, D, E, F, G> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g) {
            return new P7<>(List.of(a, b, c, d, e, f, g));
        }

        /**
         * Eight fields is the most this stub can group; the library's group goes up to sixteen.
         */
        public <A, B, C, D, E, F, G, H> P8<O, A, B, C, D, E, F, G, H> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d,
                RecordCodecBuilder<O, E> e, RecordCodecBuilder<O, F> f, RecordCodecBuilder<O, G> g, RecordCodecBuilder<O, H> h) {
            return new P8<>(List.of(a, b, c, d, e, f, g, h));
        }
    }

    /** The grouped fields; apply() reads them in order, collecting every field's error. */
    private abstract static class Product<O> {
        private final List<RecordCodecBuilder<O, ?>> fields;

        private Product(List<RecordCodecBuilder<O, ?>> fields) { this.fields = fields; }

        App<O> build(Function<Object[], O> constructor) {
            return new App<>(new MapCodec<O>() {
                @Override public Set<String> keys() {
                    Set<String> keys = new LinkedHashSet<>();
                    fields.forEach(f -> keys.addAll(f.codec.keys()));
                    return keys;
                }

                @Override public <T> DataResult<O> decode(DynamicOps<T> ops, Map<String, T> map) {
                    Object[] values = new Object[fields.size()];
                    List<String> errors = new ArrayList<>();
                    for (int i = 0; i < values.length; i++) {
                        DataResult<?> value = fields.get(i).codec.decode(ops, map);
                        value.error().ifPresent(e -> errors.add(e.message()));
                        if (value.isSuccess()) values[i] = value.getOrThrow();
                    }
                    return errors.isEmpty() ? DataResult.success(constructor.apply(values)) : DataResult.error(() -> String.join("; ", errors));
                }

                @Override public <T> DataResult<Map<String, T>> encode(O input, DynamicOps<T> ops, Map<String, T> prefix) {
                    List<String> errors = new ArrayList<>();
                    for (RecordCodecBuilder<O, ?> field : fields) {
                        field.encodeField(input, ops, prefix).error().ifPresent(e -> errors.add(e.message()));
                    }
                    return errors.isEmpty() ? DataResult.success(prefix) : DataResult.error(() -> String.join("; ", errors));
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public static final class P1<O, A> extends Product<O> {
        private P1(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public App<O> apply(Instance<O> instance, Function<A, O> f) { return build(v -> f.apply((A) v[0])); }
    }

    @SuppressWarnings("unchecked")
    public static final class P2<O, A, B> extends Product<O> {
        private P2(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public App<O> apply(Instance<O> instance, BiFunction<A, B, O> f) { return build(v -> f.apply((A) v[0], (B) v[1])); }
    }

    @SuppressWarnings("unchecked")
    public static final class P3<O, A, B, C> extends Product<O> {
        private P3(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public App<O> apply(Instance<O> instance, Function3<A, B, C, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2])); }
    }

    @SuppressWarnings("unchecked")
    public static final class P4<O, A, B, C, D> extends Product<O> {
        private P4(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public App<O> apply(Instance<O> instance, Function4<A, B, C, D, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3])); }
    }

    @SuppressWarnings("unchecked")
    public static final class P5<O, A, B, C, D, E> extends Product<O> {
        private P5(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public App<O> apply(Instance<O> instance, Function5<A, B, C, D, E, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4])); }
    }

    @SuppressWarnings("unchecked")
    public static final class P6<O, A, B, C, D, E, F> extends Product<O> {
        private P6(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public App<O> apply(Instance<O> instance, Function6<A, B, C, D, E, F, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5])); }
    }

    @SuppressWarnings("unchecked")
    public static final class P7<O, A, B, C, D, E, F, G> extends Product<O> {
        private P7(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public App<O> apply(Instance<O> instance, Function7<A, B, C, D, E, F, G, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6])); }
    }

    @SuppressWarnings("unchecked")
    public static final class P8<O, A, B, C, D, E, F, G, H> extends Product<O> {
        private P8(List<RecordCodecBuilder<O, ?>> fields) { super(fields); }
        public App<O> apply(Instance<O> instance, Function8<A, B, C, D, E, F, G, H, O> f) { return build(v -> f.apply((A) v[0], (B) v[1], (C) v[2], (D) v[3], (E) v[4], (F) v[5], (G) v[6], (H) v[7])); }
    }
}
