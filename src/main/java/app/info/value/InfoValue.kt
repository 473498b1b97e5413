package app.info.value

import app.util.format.builder.TextBuilder
import app.util.text.codec.bytes.ByteStringDecoder
import com.oh.xbt.StringDecoder

data class InfoValue(
    val name: String,
    val type: String,
    val value: String
) {
    // The names that the ad sync and the preload cache read it by: the name is the placement's key.
    fun getKey(): String = name
    fun getNameAlias(): String = name
    fun getValueAlias(): String = value

    override fun toString(): String {
        return TextBuilder.build(
            byteArrayOf(),
            86,
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), 122))
                .append(name)
                .append(ByteStringDecoder.decodeBytes(byteArrayOf(), 58)).append(type)
                .append(ByteStringDecoder.decodeBytes(byteArrayOf(), 130)).append(value)
        )
    }
}
