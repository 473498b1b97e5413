/*
 * Holds the settings of one request identified by tag: a lifecycle owner, render objects, timeout,
 * retries and layout and ordering fields. Because it is a data class, only the five constructor
 * values take part in equals, hashCode and copy; the body properties do not.
 */
package app.records.filter

import androidx.lifecycle.LifecycleOwner
import app.ad.banner.render.AdRender
import app.reader.model.PageItem
import java.util.HashMap

data class ScreenRequest(
    val tag: String,
    var owner: LifecycleOwner? = null,
    var detail: AdRender? = null,
    var timeout: Long = 0,
    var retries: Int = 0
) {
    var priority = 0
    var width = 0
    var primaryItem: AdRender? = null
    var params: HashMap<String, String>? = null
     var holder: PageItem? = null
    var state = 0
    var order = 0
    var header: AdRender? = null
    var footer: AdRender? = null
    var label = ""

    /**
     * The map is created on first use; key and value are stored as map values under decoded keys
     * that do not depend on the arguments.
     */
    fun addParam(key: String, value: String) {
        if (params == null) {
            params = hashMapOf()
        }
        params?.put(com.m.codec.NativeStringDecoder.decodeString(byteArrayOf(), 236), key)
        params?.put(com.m.codec.NativeStringDecoder.decodeString(byteArrayOf(), 54), value)
    }

    /**
     * Shows only whether owner and detail are set, not their contents; state and ')' are passed to
     * toTextWith with the builder instead of being appended.
     */
    override fun toString(): String {
        return BuilderUtils.TextBuilder.toTextWith(StringBuilder()
            .append(app.crypto.strings.decryptBase64(byteArrayOf(), 50, ))
            .append(tag)
            .append(app.crypto.strings.decryptBase64(byteArrayOf(), 199, ))
            .append(owner !== null)
            .append(app.crypto.strings.decryptBase64(byteArrayOf(), 204, ))
            .append(detail !== null)
            .append(com.m.codec.NativeStringDecoder.decodeString(byteArrayOf(), 241, ))
            .append(timeout)
            .append(com.m.codec.NativeStringDecoder.decodeString(byteArrayOf(), 151, ))
            .append(retries)
            .append(com.m.codec.NativeStringDecoder.decodeString(byteArrayOf(), 80, ))
            .append(label)
            .append(com.m.codec.NativeStringDecoder.decodeString(byteArrayOf(), 181, )), state, ')')
    }


}
