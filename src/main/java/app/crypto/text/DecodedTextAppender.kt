package app.crypto.text

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object DecodedTextAppender {
    fun appendDecoded(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
