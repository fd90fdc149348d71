/*
 * The newer game's writer for saved block entity data.
 */
package com.selnera.backport.storage;

import com.mojang.serialization.Codec;

public interface ValueOutput {

    void putInt(String key, int value);

    void putShort(String key, short value);

    <T> void store(String key, Codec<T> codec, T value);
}
