package app.util.text.codec.decoder

import com.m.codec.NativeStringDecoder

object StringDecoder {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
