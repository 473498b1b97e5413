/*
 * A singleton over MMKV's default instance that exposes four boolean settings, six long settings
 * and a raw string lookup. Each property reads through decodeBool or decodeLong with a fallback
 * when the key is absent, and writes through encode when it is set. The object keeps no cached
 * copies, so every access goes to MMKV. The private constructor means callers must use instance,
 * which is created lazily on first access. MMKV has to be initialised before that first access,
 * because defaultMMKV is called while the object is constructed.
 */
package app.settings

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder.decodeString
import com.tencent.mmkv.MMKV

// Boolean and long values kept in the default MMKV store; each getter and setter decodes its own key.
class SettingsStore private constructor() {
    /**
     * Fetched once at construction and shared by every property below.
     */
    private val mmkv: MMKV = MMKV.defaultMMKV()

    /**
     * Reading a key that was never written returns false.
     */
    var booleanFlagA: Boolean
        get() = mmkv.decodeBool(decodeString(byteArrayOf(), 81), false)
        set(value) {
            mmkv.encode(decryptBase64(byteArrayOf(), 34), value)
        }

    var booleanFlagB: Boolean
        get() = mmkv.decodeBool(decodeString(byteArrayOf(), 216), false)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 33), value)
        }

    var booleanFlagC: Boolean
        get() = mmkv.decodeBool(decryptBase64(byteArrayOf(), 161), false)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 25), value)
        }

    var booleanFlagD: Boolean
        get() = mmkv.decodeBool(decryptBase64(byteArrayOf(), 202), false)
        set(value) {
            mmkv.encode(decryptBase64(byteArrayOf(), 28), value)
        }

    /**
     * Reading a key that was never written returns 0L.
     */
    var longValueA: Long
        get() = mmkv.decodeLong(decodeString(byteArrayOf(), 163), 0L)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 163), value)
        }

    var longValueB: Long
        get() = mmkv.decodeLong(decodeString(byteArrayOf(), 91), 0L)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 245), value)
        }

    var longValueC: Long
        get() = mmkv.decodeLong(decodeString(byteArrayOf(), 197), 0L)
        set(value) {
            mmkv.encode(decryptBase64(byteArrayOf(), 99), value)
        }

    var longValueD: Long
        get() = mmkv.decodeLong(decodeString(byteArrayOf(), 236), 0L)
        set(value) {
            mmkv.encode(decryptBase64(byteArrayOf(), 120), value)
        }

    var longValueE: Long
        get() = mmkv.decodeLong(decodeString(byteArrayOf(), 170), 0L)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 170), value)
        }

    var longValueF: Long
        get() = mmkv.decodeLong(decryptBase64(byteArrayOf(), 178), 0L)
        set(value) {
            mmkv.encode(decodeString(byteArrayOf(), 102), value)
        }

    /**
     * Returns an empty string both when the key is missing and when MMKV returns null, so callers
     * never receive null.
     */
    fun getValue(key: String): String = mmkv.decodeString(key, "") ?: ""

    companion object {
        /**
         * lazy defaults to synchronized mode, so concurrent first accesses still create only one
         * SettingsStore.
         */
        private val lazyInstance = lazy { SettingsStore() }
        @JvmStatic val instance: SettingsStore by lazyInstance
    }
}
