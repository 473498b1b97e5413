/*
 * Wraps one MMKV instance as a static key-value store, and every getter and setter reopens it by
 * ID through getStore and forwards the call. init should run before any access. On its first call
 * it initializes MMKV when no root directory is set and runs a one-time migration from older
 * storage. On every call it initializes the usage tracker. The numbered variants simply delegate
 * to the base methods.
 */
package app.bitmap.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.m.codec.NativeStringDecoder;
import com.m.codec.StringDecoder;
import com.tencent.mmkv.MMKV;
import app.crypto.strings.Base64DecryptKt;

public final class PrefsStore {

    /**
     * The store ID is computed once when the class loads, so every getStore call opens the same
     * ID.
     */
    private static final String storeName = new String(xorBytes(new byte[]{}, Integer.valueOf(29)));
    private static boolean initialized = false;

    private PrefsStore() {
    }

    /**
     * The initialized flag guards only the MMKV setup and the migration, while UsageTracker init
     * runs again on each call.
     */
    public static void init(Context context) {
        if (!initialized) {
            // MMKV is initialized only when getRootDir reports no directory, so an existing setup
            // is left as it is.
            if (TextUtils.isEmpty(MMKV.getRootDir())) {
                MMKV.initialize(context);
            }
            // Migration reads and writes through getStore, so it has to run after MMKV is
            // initialized.
            migrateLegacy(context);
        }
        UsageTracker.getTracker().init();
        initialized = true;
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return getStore().getBoolean(key, defaultValue);
    }

    public static void remove(String key) {
        getStore().remove(key);
    }

    public static float getFloat(String key, float defaultValue) {
        return getStore().getFloat(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return getStore().getInt(key, defaultValue);
    }

    public static void putFloat(String key, float value) {
        getStore().putFloat(key, value);
    }

    public static boolean contains(String key) {
        return getStore().contains(key);
    }

    public static void clearAll() {
        getStore().clearAll();
    }

    public static void putBoolean(String key, boolean value) {
        getStore().putBoolean(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return getStore().getLong(key, defaultValue);
    }

    public static String getString(String key, String defaultValue) {
        return getStore().getString(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        getStore().putLong(key, value);
    }

    public static void putInt(String key, int value) {
        getStore().putInt(key, value);
    }

    public static void putInt3(String key, int value) {
        putInt(key, value);
    }

    public static void putString(String key, String value) {
        getStore().putString(key, value);
    }

    // Callers also use these names for the same calls
    public static String getString2(String key, String defaultValue) {
        return getString(key, defaultValue);
    }

    public static void putString3(String key, String value) {
        putString(key, value);
    }

    public static long getLong2(String key, long defaultValue) {
        return getLong(key, defaultValue);
    }

    public static void putLong3(String key, long value) {
        putLong(key, value);
    }

    // A hidden string: its bytes and key go through the native string decoder
    private static byte[] xorBytes(byte[] data, Integer key) {
        return NativeStringDecoder.decodeString(data, key).getBytes();
    }

    /**
     * Mode 2 is passed unchanged to mmkvWithID, and in the MMKV library that value selects
     * multi-process mode.
     */
    public static MMKV getStore() {
        return MMKV.mmkvWithID(storeName, 2);
    }

    private static void migrateLegacy(Context context) {
        int currentVersion = getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 153), 0);
        // Returns early when a stored version int is non-zero or a boolean flag is already true.
        // Either condition means there is nothing to migrate.
        if (currentVersion != 0 || getBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 30), false)) {
            return;
        }
        MMKV mmkv = MMKV.defaultMMKV();
        // If an int in the default MMKV instance reads 0, only one int from that default instance
        // is copied into this store. Otherwise every entry of a private SharedPreferences file is
        // imported.
        if (mmkv.getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 88), 0) == 0) {
            int legacyVersion = MMKV.defaultMMKV().getInt(Base64DecryptKt.decryptBase64(new byte[]{}, 213), 0);
            putInt(StringDecoder.decodeString(new byte[]{}, 116), legacyVersion);
        } else {
            SharedPreferences legacyPrefs = context.getSharedPreferences(StringDecoder.decodeString(new byte[]{}, 0), Context.MODE_PRIVATE);
            getStore().importFromSharedPreferences(legacyPrefs);
        }
        // This true flag is written after either branch and marks the migration as finished.
        putBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 173), true);
    }
}
