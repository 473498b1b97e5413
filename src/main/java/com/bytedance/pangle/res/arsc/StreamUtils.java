/*
 * Reads exactly the requested number of bytes from a stream into part of an array, checking the
 * arguments first and failing rather than returning a short read.
 */
package com.bytedance.pangle.res.arsc;

import com.m.codec.NativeStringDecoder;
import lib.shared.lib.strings.TextBuilder;
import lib.shared.text.strings.TextImpl;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

public final class StreamUtils {
    private static <T> T checkNotNull(T t) {
        Objects.requireNonNull(t);
        return t;
    }

    /**
     * Loops because one read may return fewer bytes than asked, and stops early only at end of
     * stream (-1).
     */
    public static void readFully(InputStream inputStream, byte[] buffer, int offset, int length) throws IOException {
        int read;
        checkNotNull(inputStream);
        checkNotNull(buffer);
        if (length < 0) {
            throw new IndexOutOfBoundsException(String.format(NativeStringDecoder.decodeString(new byte[]{}, 32), Integer.valueOf(length)));
        }
        int end = offset + length;
        int bufferLength = buffer.length;
        // end < offset catches int overflow of offset + length; e.g. buffer 10, offset 4 and
        // length 8 give end 12, which throws.
        if (offset < 0 || end < offset || end > bufferLength) {
            throw new IndexOutOfBoundsException("" + offset + end + bufferLength);
        }
        int total = 0;
        while (total < length && (read = inputStream.read(buffer, offset + total, length - total)) != -1) {
            total += read;
        }
        // A short total means the stream ended first, so EOFException reports both counts; bytes
        // already read stay in the buffer.
        if (total != length) {
            StringBuilder builder = new StringBuilder(TextImpl.decryptBase64Enhanced(new byte[]{}, 53));
            builder.append(total);
            TextBuilder.appendInt(new byte[]{}, 157, builder, length);
            throw new EOFException(TextBuilder.finishMessage(new byte[]{}, 41, builder));
        }
    }
}
