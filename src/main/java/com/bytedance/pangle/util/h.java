package com.bytedance.pangle.util;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** Copies the file at one path to another. */
public final class h {
    public static void a(String from, String to) throws IOException {
        g.a(new FileInputStream(from), new FileOutputStream(to));
    }
}
