/*
 * Copies a file between two paths by opening both streams and passing them to g.a, which closes
 * them.
 */
package com.bytedance.pangle.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Copies the file at one path to another. */
public final class h {
    public static void a(String from, String to) throws IOException {
        FileInputStream in = new FileInputStream(from);
        FileOutputStream out;
        try {
            // If the output can't be opened, the input already opened is closed before the error
            // is rethrown.
            out = new FileOutputStream(to);
        } catch (IOException e) {
            in.close();
            throw e;
        }
        g.a(in, out);
    }
}
