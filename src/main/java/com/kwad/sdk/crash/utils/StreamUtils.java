/*
 * Reads an InputStream to its end in 4096-byte chunks and decodes the collected bytes as UTF-8;
 * the stream is not closed here.
 */
package com.kwad.sdk.crash.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
    /** The whole stream as UTF-8 text. */
    public static String readToString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // Decoding only after every byte is gathered keeps a multi-byte UTF-8 character that is
        // split across two reads intact.
        return out.toString(Charsets.UTF_8.name());
    }
}
