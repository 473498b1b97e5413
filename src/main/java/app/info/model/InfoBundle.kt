/*
 * Holds four mutable text fields (name, type, value and key), each starting as an empty string,
 * and turns them into one readable string.
 */
package app.info.model

import app.util.format.builder.TextBuilder
import app.util.text.codec.bytes.ByteStringDecoder
import com.oh.xbt.StringDecoder

class InfoBundle {

    var name: String = ""
    var type: String = ""
    var value: String = ""
    var key: String = ""

    /**
     * Appends each field after a decoded label piece, in the order name, type, value, key, then
     * passes the built StringBuilder to TextBuilder.build for the final string.
     */
    override fun toString(): String {
        return TextBuilder.build(
            byteArrayOf(),
            228,
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 91)).append(
                name
            ).append(ByteStringDecoder.decodeBytes(byteArrayOf(), 247)).append(type)
                .append(StringDecoder.decode(byteArrayOf(), 240)).append(value)
                .append(ByteStringDecoder.decodeBytes(byteArrayOf(), 14)).append(key)
        )
    }
}
