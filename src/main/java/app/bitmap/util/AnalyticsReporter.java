package app.bitmap.util;

import com.tencent.mmkv.MMKV;

/** Strings kept by name: one MMKV store per name, a value per key. */
public class AnalyticsReporter {
    public static void report(String name, String key, String value) {
        MMKV.mmkvWithID(name).encode(key, value);
    }

    public static String getPref(String name, String key, String defaultValue) {
        return MMKV.mmkvWithID(name).decodeString(key, defaultValue);
    }

    public static void reportInt(String name, String key, int value) {
        MMKV.mmkvWithID(name).encode(key, value);
    }

    public static int getInt(String name, String key, int defaultValue) {
        return MMKV.mmkvWithID(name).decodeInt(key, defaultValue);
    }
}
