package app.crypto.builder.core

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object BuilderUtils {
    fun appendDecoded(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()

    fun newBuilder(value: Any?): StringBuilder =
        StringBuilder().append(value)
}
