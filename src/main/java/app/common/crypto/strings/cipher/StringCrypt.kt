/*
 * Forwards the bytes and seed to app.crypto.strings.decryptBase64 and returns its result.
 */
package app.common.crypto.strings.cipher

object StringCrypt {
    fun decryptBase64(bytes: ByteArray, seed: Int): String = app.crypto.strings.decryptBase64(bytes, seed)
}
