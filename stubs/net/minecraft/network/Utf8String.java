/* Stand-in for the game's UTF-8 string wire format: a VarInt byte count, then the UTF-8 bytes; a string longer than maxLength characters is refused. */
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public final class Utf8String {
    private Utf8String() {}

    public static void write(ByteBuf buf, CharSequence string, int maxLength) {
        // The game throws EncoderException; this stub throws IllegalArgumentException.
        if (string.length() > maxLength) throw new IllegalArgumentException("String too big (was " + string.length() + " characters, max " + maxLength + ")");
        byte[] bytes = string.toString().getBytes(StandardCharsets.UTF_8);
        int length = bytes.length;
        while ((length & ~0x7F) != 0) {
            buf.writeByte((length & 0x7F) | 0x80);
            length >>>= 7;
        }
        buf.writeByte(length);
        buf.writeBytes(bytes);
    }

    public static String read(ByteBuf buf, int maxLength) {
        int length = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalArgumentException("VarInt too big");
            byte b = buf.readByte();
            length |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) break;
        }
        // The game throws DecoderException here, also on a negative length, which this stub leaves
        // to the array.
        if (length > maxLength * 3) throw new IllegalArgumentException("String too big (" + length + " bytes, max " + maxLength * 3 + ")");
        byte[] bytes = new byte[length];
        buf.readBytes(bytes);
        String string = new String(bytes, StandardCharsets.UTF_8);
        if (string.length() > maxLength) throw new IllegalArgumentException("String too big (was " + string.length() + " characters, max " + maxLength + ")");
        return string;
    }
}
