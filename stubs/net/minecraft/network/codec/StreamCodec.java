/* Stand-in for the game's network codec: decodes a value from a buffer and encodes it back. */
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    V decode(B buffer);

    void encode(B buffer, V value);
}
