/*
 * Pairs a version string with a generic resource, which Gson fills from the version and res keys;
 * toString joins decoded label fragments with both values.
 */
package app.feed.cpu

import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import com.google.gson.annotations.SerializedName as PrefKey
import java.io.Serializable

class VersionedResource<T>: Serializable {
    @PrefKey("version")
    var version = ""

    @PrefKey("res")
    var resource: T? = null

    override fun toString(): String {
        return decryptBase64(byteArrayOf(), 251) + version +
                NativeStringDecoder.decode(byteArrayOf(), 61) + resource + ")"
    }
}
