/*
 * Reads and writes strings, ints, longs and booleans in MMKV, opening the store named by name on
 * every call. Each getter gives its default when the key is absent. getString and putString only
 * forward to getPref and report.
 */
package app.bitmap.util;

import com.tencent.mmkv.MMKV;

/** Strings kept by name: one MMKV store per name, a value per key. */
public class MmkvStringStore {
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

    /**
     * There is no default parameter here: an absent key reads false.
     */
    public static boolean getBoolean(String name, String key) {
        return MMKV.mmkvWithID(name).decodeBool(key, false);
    }

    public static long getLong(String name, String key, long defaultValue) {
        return MMKV.mmkvWithID(name).decodeLong(key, defaultValue);
    }

    public static void putLong(String name, String key, long value) {
        MMKV.mmkvWithID(name).encode(key, value);
    }

    public static String getString(String name, String key, String defaultValue) {
        return getPref(name, key, defaultValue);
    }

    public static void putString(String name, String key, String value) {
        report(name, key, value);
    }
}
