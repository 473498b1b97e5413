/*
 * Holds one shared MMKV default instance and reads or writes a single long through it, with keys
 * produced by StringCipher.decode; a read returns 0 when no value is stored.
 */
package app.lifecycle3

import app.crypto.strings.codec.impl.StringCipher
import com.tencent.mmkv.MMKV

class PrefStore private constructor() {
    /**
     * The !! makes construction throw if defaultMMKV returns null.
     */
    private val store: MMKV = MMKV.defaultMMKV()!!

    fun readLong(): Long {
        return store.decodeLong(StringCipher.decode(byteArrayOf(), 30), 0L)
    }

    fun writeLong(value: Long) {
        store.encode(StringCipher.decode(byteArrayOf(), 46), value)
    }

    companion object {
        private val lazyInstance = lazy { PrefStore() }

        val instance: PrefStore
            get() = lazyInstance.value
    }
}
