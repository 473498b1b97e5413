/*
 * Copies an input stream to an output stream in 8 KB chunks, then closes both, even when reading
 * or writing throws.
 */
package com.bytedance.pangle.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream to another, then closes both. */
public final class g {
    public static void a(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            // The loop ends once read returns 0 or less, which includes end of stream at -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
