/*
 * Shares one logger, created when the object is first used, and each method writes the tag, a
 * space and the message at the matching level.
 */
package app.log2

import app.base.log.core.impl.factory.LogFactory
import com.m.codec.NativeStringDecoder

object Logger2 {
    val logger: LogFactory.Logger = LogFactory.getLogger(NativeStringDecoder.decode(byteArrayOf(), 7))
    fun logInfo(tag: String, msg: String) { logger.info("$tag $msg") }
    fun logDebug(tag: String, msg: String) { logger.debug("$tag $msg") }
    fun logWarn(tag: String, msg: String) { logger.warn("$tag $msg") }
    fun logError(tag: String, msg: String) { logger.error("$tag $msg") }
}
