package app.crypto.cipher

import app.core.common.log.base.Logger2
import com.m.codec.NativeStringDecoder

object LogConfig : Logger2() {

    override var tagPrefix: String = NativeStringDecoder.decode(byteArrayOf(), 230)

    /** Callers reach this logger also as LogConfig.instance, .logger, .DEFAULT and .longBuffer. */
    val instance: LogConfig
        get() = this
    val logger: LogConfig
        get() = this
    val DEFAULT: LogConfig
        get() = this
    val longBuffer: LogConfig
        get() = this

    /** As a log channel, its lines go under the tag prefix. */
    override fun toString(): String = tagPrefix

}
