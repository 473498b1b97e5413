package com.bytedance.pangle.util;

import java.io.Closeable;
import java.io.IOException;
import java.io.RandomAccessFile;

/** File helpers of the plug-in framework. */
public final class IoUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Appends the input's bytes from start to end (exclusive) at the output's position; name tells the entry in an error. */
    public static void copy(RandomAccessFile input, RandomAccessFile output, long start, long end, String name) throws IOException {
        byte[] buffer = new byte[8192];
        input.seek(start);
        for (long left = end - start; left > 0; ) {
            int n = input.read(buffer, 0, (int) Math.min(buffer.length, left));
            if (n < 0) {
                throw new IOException(name);
            }
            output.write(buffer, 0, n);
            left -= n;
        }
    }
}
