package app.util.crypto.strings.codec

fun decryptBase64(bytes: ByteArray, seed: Int): String = app.crypto.strings.decryptBase64(bytes, seed)
