/*
 * Holds a rank and a delay, both kept as strings and mapped from the JSON names rank and delay,
 * and renders them as readable text.
 */
package app.analytics.report

import app.json.mapper.annotations.JsonName
import app.crypto.strings.decryptBase64
import app.crypto.text.BuilderUtils
import com.m.codec.NativeStringDecoder

data class RankDelay(
    @JsonName("rank") val rank: String,
    @JsonName("delay") val delay: String
) {

    /**
     * Appends a prefix, the rank and a separator, then passes the builder, the delay and ')' to
     * BuilderUtils.appendLast to produce the result.
     */
    override fun toString(): String = BuilderUtils.appendLast(
        StringBuilder()
            .append(decryptBase64(byteArrayOf(), 31)).append(rank)
            .append(NativeStringDecoder.decode(byteArrayOf(), 126)),
        delay,
        ')'
    )
}
