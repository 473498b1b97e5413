package app.core.format

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object TextBuilder {
    fun appendInt(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()

    fun decodeWithInt(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
