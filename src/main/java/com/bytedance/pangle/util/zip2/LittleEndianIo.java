/*
 * Reads unsigned 16- and 32-bit little-endian numbers from a random-access file and writes them to
 * a stream, least significant byte first. readUInt32 returns a long, so values of 2^31 and above
 * stay positive.
 */
package com.bytedance.pangle.util.zip2;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/** Reads and writes a zip's unsigned little-endian numbers. */
public final class LittleEndianIo {
    public final byte[] buffer = new byte[2];

    public long readUInt32(RandomAccessFile file) throws IOException {
        long value = 0;
        for (int i = 0; i < 4; i++) {
            // Each byte is shifted up by its index: the bytes 0x01 0x00 0x00 0x80 give 0x80000001.
            value |= (long) file.readUnsignedByte() << (8 * i);
        }
        return value;
    }

    public int readUInt16(RandomAccessFile file) throws IOException {
        return file.readUnsignedByte() | file.readUnsignedByte() << 8;
    }

    public void writeUInt32(OutputStream out, int value) throws IOException {
        // The low half goes first, then the high half shifted down unsigned, so a negative int is
        // written as its two's-complement bytes.
        writeUInt16(out, value & 0xFFFF);
        writeUInt16(out, value >>> 16);
    }

    public void writeUInt16(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >>> 8) & 0xFF);
    }

    /**
     * Stores the value's low two bytes in the array's first two slots, least significant first.
     */
    public static void putShort(byte[] buffer, int value) {
        buffer[0] = (byte) value;
        buffer[1] = (byte) (value >>> 8);
    }
}
