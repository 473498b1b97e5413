/*
 * Declares typed get and put pairs for one settings store; PrefsWrapper.store hands out whichever
 * implementation was registered. Primitive and string getters take a default from the caller,
 * while the byte, Serializable and Parcelable getters have none and return a nullable result.
 */
package app.prefs.store

import android.os.Parcelable
import java.io.Serializable

/** A key-value store of the app's settings. */
interface PreferenceStore {
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: String, defaultValue: Boolean): Boolean
    fun getFloat(key: String, defaultValue: Float): Float
    fun getInt(key: String, defaultValue: Int): Int
    fun getLong(key: String, defaultValue: Long): Long
    /**
     * Kotlin callers may omit the default and get the empty string; Java callers have no overload
     * and must pass one.
     */
    fun getString(key: String, defaultValue: String = ""): String
    fun putLong(key: String, value: Long)
    fun putInt(key: String, value: Int)
    fun putFloat(key: String, value: Float)
    fun putDouble(key: String, value: Double)
    fun getDouble(key: String, defaultValue: Double): Double
    fun clearAll()
    fun remove(key: String)
    fun getBytes(key: String): ByteArray?
    fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T?
    fun putSerializable(key: String, value: Serializable)
    fun putParcelable(key: String, value: Parcelable)
    /**
     * The class argument gives the result its type, for example getParcelable(key,
     * PageItem::class.java).
     */
    fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T?
    fun putBytes(key: String, value: ByteArray)
    fun putString(key: String, value: String)
}
