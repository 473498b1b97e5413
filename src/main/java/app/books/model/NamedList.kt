/*
 * Pairs a name with Ad items; the items default to an empty ArrayList.
 */
package app.books.model

import com.m.codec.NativeStringDecoder

data class NamedList(
    var name: String = NativeStringDecoder.decodeString(byteArrayOf(), 166),
    var items: List<Ad> = ArrayList()
)
