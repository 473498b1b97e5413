/*
 * Carries one event: a value, its event type and a tag that defaults to empty, with a custom text
 * form.
 */
package app.reader.model

import app.crypto.strings.decryptBase64
import app.records.filter.EventType
import BuilderUtils.TextBuilder
import com.m.codec.NativeStringDecoder

data class StateEvent<T>(
    val value: T,
    val type: EventType,
    val tag:String=""
) {
    override fun toString(): String {
        // Each encoded label precedes its field, giving value, type, then tag.
        val builder = StringBuilder()
            .append(decryptBase64(byteArrayOf(), 195)).append(value)
            .append(decryptBase64(byteArrayOf(), 184)).append(type)
            .append(NativeStringDecoder.decode(byteArrayOf(), 179)).append(tag)
        return TextBuilder.finishBuild(byteArrayOf(41), 240, builder)
    }
}
