package app.crypto.strings.tables

/** The standard Base64 alphabet's values; -1 marks a skipped character, -2 the padding '='. */
object DecodeTable {
    val table = IntArray(256) { -1 }.also { t ->
        "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".forEachIndexed { i, c -> t[c.code] = i }
        t['='.code] = -2
    }
}
