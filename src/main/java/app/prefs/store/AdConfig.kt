/*
 * Exposes the shared Ad's preference operations as static methods for Java callers. Each method
 * fetches Ad.getInstance() afresh and forwards its arguments unchanged, so whichever method is
 * called first creates the singleton and every later call reaches that same instance. Defaults,
 * null results and write behavior all come from the store that Ad resolves.
 */
package app.prefs.store

import android.os.Parcelable
import java.io.Serializable

/**
 * AdConfig provides convenient static access to preferences from Java code.
 */
object AdConfig {

    @JvmStatic fun getString(key: String, def: String): String =
        Ad.getInstance().getString(key, def)

    @JvmStatic fun putString(key: String, value: String) =
        Ad.getInstance().putString(key, value)

    @JvmStatic fun getInt(key: String, def: Int): Int =
        Ad.getInstance().getInt(key, def)

    @JvmStatic fun putInt(key: String, value: Int) =
        Ad.getInstance().putInt(key, value)

    @JvmStatic fun getBoolean(key: String, def: Boolean): Boolean =
        Ad.getInstance().getBoolean(key, def)

    @JvmStatic fun putBoolean(key: String, value: Boolean) =
        Ad.getInstance().putBoolean(key, value)

    @JvmStatic fun getFloat(key: String, def: Float): Float =
        Ad.getInstance().getFloat(key, def)

    @JvmStatic fun putFloat(key: String, value: Float) =
        Ad.getInstance().putFloat(key, value)

    @JvmStatic fun getLong(key: String, def: Long): Long =
        Ad.getInstance().getLong(key, def)

    @JvmStatic fun putLong(key: String, value: Long) =
        Ad.getInstance().putLong(key, value)

    @JvmStatic fun getDouble(key: String, def: Double): Double =
        Ad.getInstance().getDouble(key, def)

    @JvmStatic fun putDouble(key: String, value: Double) =
        Ad.getInstance().putDouble(key, value)

    /**
     * Unlike the primitive getters this takes no default, and the store's nullable result is
     * returned unchanged.
     */
    @JvmStatic fun getBytes(key: String): ByteArray? =
        Ad.getInstance().getBytes(key)

    @JvmStatic fun putBytes(key: String, value: ByteArray) =
        Ad.getInstance().putBytes(key, value)

    /**
     * clazz is only passed through, so the store types the result and handles any mismatch.
     */
    @JvmStatic fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T? =
        Ad.getInstance().getSerializable(key, clazz)

    @JvmStatic fun putSerializable(key: String, value: Serializable) =
        Ad.getInstance().putSerializable(key, value)

    @JvmStatic fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? =
        Ad.getInstance().getParcelable(key, clazz)

    @JvmStatic fun putParcelable(key: String, value: Parcelable) =
        Ad.getInstance().putParcelable(key, value)

    /**
     * Removes just the given key, while clear() wipes every entry.
     */
    @JvmStatic fun remove(key: String) =
        Ad.getInstance().remove(key)

    /**
     * Java callers reach Ad's clearAll() under the name clear, since clearAll is not defined on
     * AdConfig.
     */
    @JvmStatic fun clear() =
        Ad.getInstance().clearAll()
}
