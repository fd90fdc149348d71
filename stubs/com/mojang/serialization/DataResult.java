/* Stand-in for the game's codec library: the outcome of a decode or encode, a value or an error message. */
package com.mojang.serialization;

import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

public final class DataResult<R> {
    public record Error<R>(String message) {}

    private final R value;
    private final Supplier<String> error; // null on success

    private DataResult(R value, Supplier<String> error) {
        this.value = value;
        this.error = error;
    }

    public static <R> DataResult<R> success(R value) { return new DataResult<>(value, null); }
    /**
     * An error made here never holds a partial value, unlike the library's DataResult, whose
     * errors can carry one that resultOrPartial and promotePartial still return; in this stub,
     * resultOrPartial on an error always gives an empty Optional.
     */
    public static <R> DataResult<R> error(Supplier<String> message) { return new DataResult<>(null, message); }

    public boolean isSuccess() { return error == null; }
    public boolean isError() { return error != null; }

    public Optional<R> result() { return isSuccess() ? Optional.ofNullable(value) : Optional.empty(); }
    public Optional<Error<R>> error() { return isError() ? Optional.of(new Error<>(error.get())) : Optional.empty(); }

    public <R2> DataResult<R2> map(Function<? super R, ? extends R2> f) {
        return isSuccess() ? success(f.apply(value)) : error(error);
    }

    public <R2> DataResult<R2> flatMap(Function<? super R, ? extends DataResult<R2>> f) {
        return isSuccess() ? f.apply(value) : error(error);
    }

    public DataResult<R> mapError(UnaryOperator<String> f) {
        Supplier<String> message = error;
        return isSuccess() ? this : error(() -> f.apply(message.get()));
    }

    public Optional<R> resultOrPartial(Consumer<String> onError) {
        if (isError()) onError.accept(error.get());
        return result();
    }

    public R getOrThrow() { return getOrThrow(IllegalStateException::new); }

    public <E extends Throwable> R getOrThrow(Function<String, E> exception) throws E {
        if (isError()) throw exception.apply(error.get());
        return value;
    }

    @Override public String toString() {
        return isSuccess() ? "DataResult[success: " + value + "]" : "DataResult[error: " + error.get() + "]";
    }
}
