/*
 * Implements Logger2 with methods that keep no state and do no real loading, so they may be called
 * in any order. Lifecycle calls only write a decoded tag and message through LogHolder.tagStore.
 * Request calls answer at once: they either report the request as consumed through the callback or
 * return a fixed result.
 */
package app.ads.manager

import android.content.Context
import app.ads.manager.logging.LogHolder
import app.ad.sdk.ui.banner.container.AdContainer
import app.ad.banner.container.AdHandle as ResourceHandle
import app.crypto.strings.decryptBase64
import app.reader.model.Ad as BaseScreen
import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.state.Resource
import app.state.ResultCallback
import com.m.codec.NativeStringDecoder

class LogReporter : Logger2 {

    override fun pause() {
        LogHolder.tagStore.logInfo(
            tag = decryptBase64(byteArrayOf(), 93),
            message = NativeStringDecoder.decodeString(byteArrayOf(), 164),
        )
    }

    override fun resume() {
        LogHolder.tagStore.logInfo(
            tag = decryptBase64(byteArrayOf(), 205),
            message = NativeStringDecoder.decodeString(byteArrayOf(), 229),
        )
    }

    override fun stop() {
        LogHolder.tagStore.logInfo(
            tag = NativeStringDecoder.decodeString(byteArrayOf(), 40),
            message = decryptBase64(byteArrayOf(), 102),
        )
    }

    override fun release(message: String) {
        LogHolder.tagStore.logInfo(
            tag = NativeStringDecoder.decodeString(byteArrayOf(), 70),
            message = NativeStringDecoder.decodeString(byteArrayOf(), 236),
        )
    }

    override fun destroy() {
        LogHolder.tagStore.logInfo(
            tag = NativeStringDecoder.decodeString(byteArrayOf(), 63),
            message = decryptBase64(byteArrayOf(), 134),
        )
    }

    override fun consumeRequest(
        req: ScreenRequest,
        callback: ResultCallback<StateEvent<ScreenRequest>>
    ): Boolean {
        // The event wraps the caller's own request, so the caller learns it was handled as CONSUME
        // even though nothing was shown.
        val event = StateEvent(
            req,
            EventType.CONSUME,
            NativeStringDecoder.decodeString(byteArrayOf(), 51)
        )
        // The callback runs synchronously, so the caller receives the event before this method
        // returns false.
        callback.accept(event)
        return false
    }

    /**
     * Gives 0 for any tag, since no pages are ever tracked.
     */
    override fun countPages(tag: String): Int {
        return 0
    }

    override fun isPageLoaded(request: String): Boolean {
        LogHolder.tagStore.logInfo(
            tag = NativeStringDecoder.decodeString(byteArrayOf(), 254),
            message = decryptBase64(byteArrayOf(), 192),
        )
        // Reports true for any request string without checking it, after logging.
        return true
    }

    override fun clear() {
        LogHolder.tagStore.logInfo(
            tag = NativeStringDecoder.decodeString(byteArrayOf(), 213),
            message = NativeStringDecoder.decodeString(byteArrayOf(), 53),
        )
    }

    override fun createProvider(
        context: Context,
        tag: String
    ): Resource<BaseScreen> {
        // No screen is ever built, so callers always get an error Resource carrying a decoded
        // message.
        return Resource.error(
            message = decryptBase64(byteArrayOf(), 145),
        )
    }

    override fun navigate(
        req: ScreenRequest,
        cont: AdContainer,
        callback: ResultCallback<StateEvent<ScreenRequest>>
    ): ResourceHandle? {
        val event = StateEvent(
            req,
            EventType.CONSUME,
            decryptBase64(byteArrayOf(), 72)
        )
        callback.accept(event)
        // The container is left untouched, and the caller gets null instead of a handle after the
        // callback has already received the event.
        return null
    }

    companion object { @JvmField val category = decryptBase64(byteArrayOf(), 147); @JvmField val defaultMessage = NativeStringDecoder.decodeString(byteArrayOf(), 85) }
}
