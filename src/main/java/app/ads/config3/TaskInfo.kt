/*
 * Holds one task record keyed by JsonField names. The fields taskid, dpId and url start empty,
 * while model starts with a decoded default. The companion exposes three decoded strings as static
 * Java fields, set once when it is initialized.
 */
package app.ads.config3

import app.crypto.strings.decryptBase64
import app.ads.config3.JsonField as PrefKey
import com.m.codec.NativeStringDecoder

class TaskInfo {

    @PrefKey(value = "taskid")
    var taskid = ""

    @PrefKey(value = "dpId")
    var dpId = ""

    @PrefKey(value = "model")
    var model: String = NativeStringDecoder.decodeString(byteArrayOf(), 102)

    @PrefKey(value = "url")
    var url = ""

    companion object {
        @JvmField
        val key1: String = decryptBase64(byteArrayOf(), 135)
        @JvmField
        val key2: String = NativeStringDecoder.decodeString(byteArrayOf(), 167)
        @JvmField
        val key3: String = decryptBase64(byteArrayOf(), 240)
    }
}
