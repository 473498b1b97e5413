package app.strings.crypto.codec.text

fun decryptBase64(bytes: ByteArray, seed: Int): String = app.crypto.strings.decryptBase64(bytes, seed)
