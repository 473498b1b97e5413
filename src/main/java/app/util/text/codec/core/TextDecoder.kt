package app.util.text.codec.core

import com.m.codec.NativeStringDecoder

object TextDecoder {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
