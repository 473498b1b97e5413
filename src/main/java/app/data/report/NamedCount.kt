/*
 * Pairs a mutable label with a count, giving value equality and a text form built from decoded
 * pieces.
 */
package app.data.report

import app.common.strings.core.TextBuilder
import app.util.text.codec.bytes.ByteStringDecoder
import com.oh.xbt.StringDecoder

class NamedCount(
    @JvmField
    var label: String = "",

    @JvmField
    var count: Int = 0
) {

    override fun equals(other: Any?): Boolean =
        (this === other) || (other is NamedCount && label == other.label &&
                count == other.count)

    /**
     * A label "a" (hash 97) with count 2 hashes to 97 * 31 + 2 = 3009.
     */
    override fun hashCode(): Int = label.hashCode() * 31 + count

    override fun toString(): String = TextBuilder.appendAndBuild(
        StringBuilder().append(ByteStringDecoder.decode(byteArrayOf(), 140)).append(label)
            .append(StringDecoder.decode(byteArrayOf(), 39)), count, ')')
}
