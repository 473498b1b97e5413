/*
 * Registers an Identified service with DRouter whose id, name and LABEL come from decoding byte
 * arrays; three extra getters return an empty string.
 */
package app.network.usage

import app.databinding.impl.type.Identified
import app.crypto.strings.decryptBase64
import com.didi.drouter.annotation.Service
import com.m.codec.NativeStringDecoder

/**
 * DRouter service exposing an identifier and a name.
 */
@Service(function = [Identified::class])
class PlaceholderService : Identified {
    companion object {
        @JvmField
        val LABEL: String = NativeStringDecoder.decodeString(byteArrayOf(), 181)
    }

    /**
     * The id is decoded again on each call and is never cached.
     */
    override fun getId(): Any = decryptBase64(byteArrayOf(), 208)

    fun getEmptyValue(): Any = ""

    fun getPlaceholder(): Any = ""

    fun getFallback(): Any = ""

    override fun getName(): String = decryptBase64(byteArrayOf(), 126)
}
