package app.support.text.builder

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object StringHelper {
    fun builderOf(value: Any?): StringBuilder =
        StringBuilder().append(value)

    fun concatDecoded(bytes: ByteArray, seed: Int, builder: StringBuilder, value: Any?): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).append(value).toString()
}
