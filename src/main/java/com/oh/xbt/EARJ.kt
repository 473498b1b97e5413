/*
 * Hands the bytes and seed to NativeStringDecoder and returns its decoded string.
 */
package com.oh.xbt

import com.m.codec.NativeStringDecoder

object EARJ {
    fun ooO000O(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
}
