// Stand-in for Minecraft's FriendlyByteBuf: the reads and writes the packets call, over a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public void m_130072_(String text, int maxLength) {
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("String too long to write: " + text.length() + " > " + maxLength);
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        // Writes the byte count as a four-byte int; Minecraft writes a VarInt.
        source.writeInt(bytes.length);
        source.writeBytes(bytes);
    }

    public String m_130136_(int maxLength) {
        // The byte count is not bounded before reading, and a too-long string throws
        // IllegalArgumentException here, not Minecraft's DecoderException.
        String text = source.readCharSequence(source.readInt(), StandardCharsets.UTF_8).toString();
        if (text.length() > maxLength) {
            throw new IllegalArgumentException("String too long to read: " + text.length() + " > " + maxLength);
        }
        return text;
    }

    public void writeInt(int value) {
        source.writeInt(value);
    }

    public int readInt() {
        return source.readInt();
    }

    public void writeLong(long value) {
        source.writeLong(value);
    }

    public long readLong() {
        return source.readLong();
    }

    public void writeDouble(double value) {
        source.writeDouble(value);
    }

    public double readDouble() {
        return source.readDouble();
    }

    public void writeFloat(float value) {
        source.writeFloat(value);
    }

    public float readFloat() {
        return source.readFloat();
    }

    public void writeBoolean(boolean value) {
        source.writeBoolean(value);
    }

    public boolean readBoolean() {
        return source.readBoolean();
    }
}
