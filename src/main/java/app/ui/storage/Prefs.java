/*
 * Defines a key-value store for primitives, strings, Parcelable, Serializable and byte arrays,
 * whose scalar getters take a fallback. The nested PrefsDefaults helpers fill in that fallback
 * when the caller leaves it out: bit value 2 of the mask selects false, 0, 0.0 or the empty
 * string, then the call passes to the matching getter.
 */
package app.ui.storage;

import android.os.Parcelable;

import com.oh.xbt.StringDecoder;

import java.io.Serializable;

import com.text.codec.TextCodec;

public interface Prefs {

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putDouble(String key, double value);

    void putString(String key, String value);

    void putParcelable(String key, Parcelable value);

    void putSerializable(String key, Serializable value);

    void putBytes(String key, byte[] value);

    boolean getBoolean(String key, boolean defaultValue);

    int getInt(String key, int defaultValue);

    long getLong(String key, long defaultValue);

    float getFloat(String key, float defaultValue);

    double getDouble(String key, double defaultValue);

    String getString(String key, String defaultValue);

    <T extends Parcelable> T getParcelable(String key, Class<T> clazz);

    <T extends Serializable> T getSerializable(String key, Class<T> clazz);

    /**
     * Like the Parcelable and Serializable getters, takes no fallback, so what a missing key
     * yields is up to the implementation.
     */
    byte[] getBytes(String key);

    void remove(String key);

    void clear();

    /**
     * Each helper takes the receiver, key, fallback, a bitmask and a trailing Object; a non-null
     * trailing Object makes it throw UnsupportedOperationException before any lookup.
     */
    public static final class PrefsDefaults {
        public static boolean getBoolean$default(Prefs prefs, String str, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(TextCodec.decode(new byte[]{}, 221));
            }
            // Example: getBoolean$default(p, "k", true, 2, null) ignores true and returns
            // p.getBoolean("k", false), while mask 0 returns p.getBoolean("k", true); other mask
            // bits are ignored.
            if ((i & 2) != 0) {
                z = false;
            }
            return prefs.getBoolean(str, z);
        }

        public static double getDouble$default(Prefs prefs, String str, double d, int i, Object obj) {
            if (obj != null) {
                // getDouble and getFloat build the message with StringDecoder.decode, the others
                // with TextCodec.decode; the exception type is the same either way.
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 134));
            }
            if ((i & 2) != 0) {
                d = 0.0d;
            }
            return prefs.getDouble(str, d);
        }

        public static float getFloat$default(Prefs prefs, String str, float f, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(new byte[]{}, 83));
            }
            if ((i & 2) != 0) {
                f = 0.0f;
            }
            return prefs.getFloat(str, f);
        }

        public static int getInt$default(Prefs prefs, String str, int i, int i2, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(TextCodec.decode(new byte[]{}, 86));
            }
            if ((i2 & 2) != 0) {
                // Here the fallback is named i and the mask i2, so the test reads i2, not i.
                i = 0;
            }
            return prefs.getInt(str, i);
        }

        public static long getLong$default(Prefs prefs, String str, long j, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(TextCodec.decode(new byte[]{}, 106));
            }
            if ((i & 2) != 0) {
                j = 0;
            }
            return prefs.getLong(str, j);
        }

        public static String getString$default(Prefs prefs, String str, String str2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(TextCodec.decode(new byte[]{}, 54));
            }
            if ((i & 2) != 0) {
                str2 = "";
            }
            return prefs.getString(str, str2);
        }
    }
}
