package app.security.text.codec.strings

object StringCipher {
    fun decryptBase64(bytes: ByteArray, seed: Int): String = app.crypto.strings.decryptBase64(bytes, seed)
}
