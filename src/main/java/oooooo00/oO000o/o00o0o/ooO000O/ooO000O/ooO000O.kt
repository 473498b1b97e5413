/*
 * Returns NativeStringDecoder's text for the given bytes and seed, unchanged.
 */
package oooooo00.oO000o.o00o0o.ooO000O.ooO000O

import com.m.codec.NativeStringDecoder

object ooO000O {
    fun ooO000O(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
