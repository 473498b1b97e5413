/*
 * Passes bytes and seed to the native decoder and returns its result.
 */
package app.util.text.codec.impl

import com.m.codec.NativeStringDecoder

fun decryptString(bytes: ByteArray, seed: Int): String = NativeStringDecoder.decodeString(bytes, seed)
