package app.crypto.text.codec

import com.m.codec.NativeStringDecoder

object BuilderDecoder {
    fun decodeAppend(bytes: ByteArray, seed: Int, builder: StringBuilder): String = builder.append(NativeStringDecoder.decodeString(bytes, seed)).toString()
}
