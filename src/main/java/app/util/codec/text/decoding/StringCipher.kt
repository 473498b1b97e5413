package app.util.codec.text.decoding

import com.m.codec.NativeStringDecoder

object StringCipher {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
