package app.lib.crypto.strings.codec

import com.m.codec.NativeStringDecoder

object StringCodec {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
