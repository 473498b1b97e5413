package app.crypto.text.codec

import com.m.codec.NativeStringDecoder

/** Joins hidden text pieces (decoded by [NativeStringDecoder]) with values in a builder. */
object BuilderDecoder {
    fun decodeAppend(bytes: ByteArray, seed: Int, builder: StringBuilder): String =
        builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()
}
