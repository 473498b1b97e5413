/*
 * decode passes the bytes and seed to NativeStringDecoder.decodeString and returns its result.
 */
package app.common.text.codec.impl

import com.m.codec.NativeStringDecoder

object TextDecoder {
    fun decode(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
