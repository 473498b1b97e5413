package app.base.text.codec.impl

import com.m.codec.NativeStringDecoder

object StringDecoder {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
