/*
 * Turns each of fourteen screen-request callbacks into exactly one log call. Every onEvent method
 * ignores the ScreenRequest it receives and passes LogUtil.log two strings that are rebuilt on
 * every call, some by StringDecoder.decodeString and some by Base64DecryptKt.decryptBase64, each
 * from a byte array and an integer. Nothing in the handler changes between calls, so callbacks may
 * arrive in any order and any number of times.
 */
package app.events.log

import app.common.base.util.logging.console.LogUtil
import app.crypto.strings.Base64DecryptKt
import app.records.filter.ScreenRequest
import com.m.codec.StringDecoder

/**
 * Event handler that writes a fixed log entry for every event.
 */
open class EventLogger: EventHandler {
    /**
     * The companion's value is computed once, during class initialization, rather than on each
     * event.
     */
    companion object {
        private val logTag = StringDecoder.decodeString(byteArrayOf(), 204)
    }

    /**
     * Because the request is never read, every call logs the same entry, repeated requests
     * included. Kotlin evaluates the two decoder calls left to right on each call, so if either
     * throws, LogUtil.log is not reached.
     */
    override fun onEvent1(event: ScreenRequest) {
        LogUtil.log(
            StringDecoder.decodeString(byteArrayOf(), 77),
            StringDecoder.decodeString(byteArrayOf(), 28)
        )
    }

    /**
     * The first argument comes from StringDecoder and the second from Base64DecryptKt. Each method
     * has its own fixed byte array and integer per argument, so editing one changes only that
     * event's entry.
     */
    override fun onEvent2(event: ScreenRequest) {
        LogUtil.log(
            StringDecoder.decodeString(byteArrayOf(), 52),
            Base64DecryptKt.decryptBase64(byteArrayOf(), 236)
        )
    }

    override fun onEvent3(event: ScreenRequest) {
        LogUtil.log(
            StringDecoder.decodeString(byteArrayOf(), 31),
            StringDecoder.decodeString(byteArrayOf(), 128)
        )
    }

    override fun onEvent4(event: ScreenRequest) {
        LogUtil.log(
            StringDecoder.decodeString(byteArrayOf(), 198),
            Base64DecryptKt.decryptBase64(byteArrayOf(), 117)
        )
    }

    /**
     * Here the decoders swap places compared with onEvent2, and Base64DecryptKt produces the first
     * argument.
     */
    override fun onEvent5(event: ScreenRequest) {
        LogUtil.log(
            Base64DecryptKt.decryptBase64(byteArrayOf(), 180),
            StringDecoder.decodeString(byteArrayOf(), 29)
        )
    }

    override fun onEvent6(event: ScreenRequest) {
        LogUtil.log(
            StringDecoder.decodeString(byteArrayOf(), 221),
            StringDecoder.decodeString(byteArrayOf(), 26)
        )
    }

    override fun onEvent7(event: ScreenRequest) {
        LogUtil.log(
            Base64DecryptKt.decryptBase64(byteArrayOf(), 187),
            StringDecoder.decodeString(byteArrayOf(), 54)
        )
    }

    /**
     * Both arguments go through Base64DecryptKt here, as they also do in onEvent13.
     */
    override fun onEvent8(event: ScreenRequest) {
        LogUtil.log(
            Base64DecryptKt.decryptBase64(byteArrayOf(), 77),
            Base64DecryptKt.decryptBase64(byteArrayOf(), 44)
        )
    }

    override fun onEvent9(event: ScreenRequest) {
        LogUtil.log(
            StringDecoder.decodeString(byteArrayOf(), 249),
            StringDecoder.decodeString(byteArrayOf(), 202)
        )
    }

    override fun onEvent10(event: ScreenRequest) {
        LogUtil.log(
            Base64DecryptKt.decryptBase64(byteArrayOf(), 87),
            StringDecoder.decodeString(byteArrayOf(), 59)
        )
    }

    override fun onEvent11(event: ScreenRequest) {
        LogUtil.log(
            StringDecoder.decodeString(byteArrayOf(), 20),
            StringDecoder.decodeString(byteArrayOf(), 22)
        )
    }

    override fun onEvent12(event: ScreenRequest) {
        LogUtil.log(
            Base64DecryptKt.decryptBase64(byteArrayOf(), 134),
            StringDecoder.decodeString(byteArrayOf(), 225)
        )
    }

    override fun onEvent13(event: ScreenRequest) {
        LogUtil.log(
            Base64DecryptKt.decryptBase64(byteArrayOf(), 215),
            Base64DecryptKt.decryptBase64(byteArrayOf(), 28)
        )
    }

    /**
     * The class is open, so a subclass can override this or any other callback to log something
     * different or to use the request.
     */
    override fun onEvent14(event: ScreenRequest) {
        LogUtil.log(
            StringDecoder.decodeString(byteArrayOf(), 45),
            Base64DecryptKt.decryptBase64(byteArrayOf(), 17)
        )
    }
}
