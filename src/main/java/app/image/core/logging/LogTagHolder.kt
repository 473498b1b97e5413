/*
 * A singleton Logger2 that keeps a replaceable tag in tag3 and forwards error pairs to error.
 */
package app.image.core.logging

import app.log.Logger2
import com.m.codec.NativeStringDecoder

object LogTagHolder : Logger2() {

    private var tag3 = NativeStringDecoder.decodeString(byteArrayOf(), 86)

    override var tag: String
        set(tag) {
            tag3 = tag
        }
        get() {
            return tag3
        }

    /**
     * The tag parameter shadows the tag property, so the caller's tag, not tag3, is passed on.
     */
    fun logError(tag: String, msg: String) = error(tag, msg)
}
