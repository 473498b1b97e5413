package app.base.text.codec.bytes

import com.m.codec.NativeStringDecoder

object ByteStringDecoder {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
