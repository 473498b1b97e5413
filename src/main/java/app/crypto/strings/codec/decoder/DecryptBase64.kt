/*
 * JvmName makes Java see this as DecryptBase64.decryptBase64; it forwards to
 * app.crypto.strings.decryptBase64.
 */
@file:JvmName("DecryptBase64")

package app.crypto.strings.codec.decoder

fun decryptBase64(bytes: ByteArray, seed: Int): String = app.crypto.strings.decryptBase64(bytes, seed)
