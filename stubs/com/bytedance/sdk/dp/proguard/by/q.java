package com.bytedance.sdk.dp.proguard.by;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Stand-in for the DP content SDK's settings file reader (closed, not served; obfuscated name). */
public final class q {
    private q() {
    }

    /** The text of the settings file at that path, or null when there is none. */
    public static String a(String path) {
        try {
            return new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
