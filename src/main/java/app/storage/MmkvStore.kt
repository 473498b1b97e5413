package app.storage

import android.os.Parcelable
import app.crypto.cipher.JsonUtils
import app.prefs.store.PreferenceStore
import app.util.crypto.strings.cipher.decryptBase64
import com.tencent.mmkv.MMKV
import java.io.Serializable

class MmkvStore : PreferenceStore {
    private val lazyMmkv: Lazy<MMKV> = lazy {
        MMKV.O000OOOO(decryptBase64(byteArrayOf(), 82))
    }

    private val mmkv: MMKV
        get() = lazyMmkv.value

    override fun putBoolean(key: String, value: Boolean) {
        mmkv.oOOOO0OO(key, value)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return mmkv.oOoo00oo(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return mmkv.O000OO0O(key, defaultValue)
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return mmkv.o0O0ooO(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return mmkv.ooOOooO0(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String): String {
        return mmkv.o0Ooo0Oo(key, defaultValue) ?: defaultValue
    }

    override fun putLong(key: String, value: Long) {
        mmkv.o0oooO0o(key, value)
    }

    override fun putInt(key: String, value: Int) {
        mmkv.oOOOoO0o(key, value)
    }

    override fun putFloat(key: String, value: Float) {
        mmkv.oo00oo(key, value)
    }

    override fun putDouble(key: String, value: Double) {
        mmkv.oOOO0o0O(key, value)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return mmkv.oOoOo00O(key, defaultValue)
    }

    override fun clearAll() {
        mmkv.clearAll()
    }

    override fun remove(key: String) {
        mmkv.remove(key)
    }

    override fun getBytes(key: String): ByteArray? {
        return mmkv.oOOOo00O(key)
    }

    override fun <T : Serializable> getSerializable(key: String, clazz: Class<T>): T {
        val obj = getString(key)
        return JsonUtils.json.fromJson(obj, clazz)
    }

    override fun putSerializable(key: String, value: Serializable) {
        // Serializable values are stored as JSON strings
        val obj = JsonUtils.json.toJson(value)
        if (obj != null && !obj.isEmpty()) {
            putString(key, obj)
        }
    }

    override fun putParcelable(key: String, value: Parcelable) {
        mmkv.oOOooO0O(key, value)
    }

    override fun <T : Parcelable> getParcelable(key: String, clazz: Class<T>): T? {
        return mmkv.o0OOo00(key, clazz)
    }

    override fun putBytes(key: String, value: ByteArray) {
        mmkv.oO00O0O0(key, value)
    }

    override fun putString(key: String, value: String) {
        mmkv.o0OoO00(key, value)
    }
}
