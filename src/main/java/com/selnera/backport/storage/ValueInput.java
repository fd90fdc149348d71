/*
 * The newer game's reader for saved block entity data: each read falls back when the key is
 * absent or holds something else.
 */
package com.selnera.backport.storage;

import com.mojang.serialization.Codec;

import java.util.Optional;

public interface ValueInput {

    int getIntOr(String key, int fallback);

    short getShortOr(String key, short fallback);

    <T> Optional<T> read(String key, Codec<T> codec);
}
