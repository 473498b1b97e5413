/*
 * Implements PreferenceStore on one MMKV instance, which is opened by ID the first time any method
 * touches it. Most getters and setters pass straight through to MMKV's typed encode and decode
 * calls, returning the given default when a key is missing. Serializable values are turned into
 * JSON with JsonUtils and kept as strings. Parcelables and byte arrays use MMKV's own encoding.
 * MMKV must be initialized before the first access, which StorageInitializer does before it
 * registers this store.
 */
package app.storage

import android.os.Parcelable
import app.crypto.cipher.JsonUtils
import app.prefs.store.PreferenceStore
import app.crypto.strings.decryptBase64
import com.tencent.mmkv.MMKV
import java.io.Serializable

class MmkvStore : PreferenceStore {
    /**
     * Opening is deferred, so the store can be constructed before it is used. Kotlin's default
     * lazy is synchronized, so concurrent first calls share one instance.
     */
    private val lazyMmkv: Lazy<MMKV> = lazy {
        MMKV.mmkvWithID(decryptBase64(byteArrayOf(), 82))
    }

    private val mmkv: MMKV
        get() = lazyMmkv.value

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.decodeBool(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.decodeFloat(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.decodeInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.decodeLong(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        // decodeString can return null, and this fallback means callers always get a non-null
        // string.
        return mmkv.decodeString(key, defaultValue) ?: defaultValue
    }

    override fun putLong(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.encode(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv.decodeDouble(key, defaultValue)
    }

    override fun clearAll() {
        mmkv.clearAll()
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    override fun getBytes(key: String): ByteArray? {
        return mmkv.decodeBytes(key)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T {
        // Reads the text written by putSerializable and parses it into clazz with the same
        // JsonUtils instance.
        val obj = getString(key)
        return JsonUtils.json.fromJson(obj, clazz)
    }

    override fun putSerializable(key: String, value: Serializable) {
        // Serializable values are stored as JSON strings
        val obj = JsonUtils.json.toJson(value)
        // Null or empty JSON is never written, so any value already under the key stays unchanged.
        if (obj != null && !obj.isEmpty()) {
            putString(key, obj)
        }
    }

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.encode(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        // Returns null when nothing is stored under the key.
        return mmkv.decodeParcelable(key, clazz)
    }

    override fun putBytes(key: String, value: ByteArray) {
        mmkv.encode(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.encode(key, value)
    }
}
