package storage.mmkv

import com.tencent.mmkv.MMKV
import app.common.text.codec.impl.TextDecoder

/**
 * [KeyValueStore] backed by a multi-process MMKV instance.
 */
class MmkvKeyValueStore : KeyValueStore {

    companion object {
        // Decoded once when the class is loaded; the result is not used.
        init {
            TextDecoder.decode(byteArrayOf(), 18)
        }
    }

    private val mmkvRef by lazy {
        MMKV.mmkvWithID(TextDecoder.decode(byteArrayOf(), 211), MMKV.MULTI_PROCESS_MODE)
    }

    fun getMmkv(): MMKV = mmkvRef

    override fun getString(key: String, def: String): String = getMmkv().decodeString(key, def) ?: def

    override fun putString(key: String, value: String) {
        getMmkv().encode(key, value)
    }
}
