/*
 * Extension form: bytes.decryptBase64(seed) passes the receiver to
 * app.crypto.strings.decryptBase64.
 */
package app.crypto.strings.codec.impl

fun ByteArray.decryptBase64(seed: Int): String = app.crypto.strings.decryptBase64(this, seed)
