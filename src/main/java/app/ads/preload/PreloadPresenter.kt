/*
 * Presents a preloaded ad for one screen request and reports its outcome to an optional callback.
 * scheduleLoad starts a timeout and then pushes holder onto the dispatcher queue, and events later
 * arrive through transitionTo. A load event resolves an ad, either the current one or one taken
 * from the preload cache, logs the result and reports LOADED or FAILED. Other events are mapped
 * through toEventType and forwarded only when they map to a value.
 */
package app.ads.preload

import ads.queue.AdManager as AdDispatcher
import app.ads.manager.AdManager
import app.ads.nativeview.AdEventType
import app.ads.session.BaseAdPresenter
import app.ads.preload.cache.AdPreloadCache
import app.crypto.append.DecodedAppender
import app.crypto.strings.decryptBase64
import app.info.value.InfoValue
import app.log.Logger2
import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.records.filter.TypedKey
import app.state.ResultCallback
import com.m.codec.NativeStringDecoder

internal class PreloadPresenter(
    private val host: ScreenRequest,
    private val request: TypedKey,
    private val listener: ResultCallback<StateEvent<ScreenRequest>>? = null
) : BaseAdPresenter(host, request) {

    /**
     * Built once at construction, so the label in this log prefix is taken from the request passed
     * in.
     */
    private val description = decryptBase64(byteArrayOf(), 110) + adItem.label + "]"

    /**
     * The smallest Int value.
     */
    override val priority: Int
        get() = Int.MIN_VALUE

    override val adType: Int
        get() = adUnit.priority

    override val adItem: TypedKey
        get() = request

    override val retryCount: Int
        get() = adUnit.order

    override val adUnit: ScreenRequest
        get() = host

    override fun scheduleLoad() {
        val type = adUnit
        var timeout = type.timeout
        // A zero timeout on the screen request means no timeout was set, so the manager's per-item
        // timeout is used instead.
        if (timeout == 0L) {
            timeout = AdManager.getInstance().getTimeout(adItem)
        }
        schedule(timeout)
        // The timeout is scheduled before the holder is queued.
        AdDispatcher.getInstance().push(holder)
    }

    override fun transitionTo(eventType: AdEventType, message: String) {
        // Ordinal 4 resolves the loaded ad without forwarding the event; ordinals 8..11 close this presenter.
        when (eventType.ordinal) {
            4 -> {
                resolveAndNotify()
                // Returning here skips the generic forwarding below, because resolveAndNotify has
                // already reported LOADED or FAILED.
                cancel()
                return
            }

            8, 9, 10, 11 -> {
                // Falls through after closing, so the closing event is still forwarded when it
                // maps.
                close()
            }

            else -> {}
        }
        val type = eventType.toEventType()
        type?.let { enum ->
            listener?.accept(StateEvent(host, enum, message))
        }
    }

    override fun close() {
        super.close()
    }

    private fun resolveAndNotify() {
        val current = getCurrentAd()
        var success = true
        var message = ""

        // The cache is asked only when no ad is set yet; an ad that is already present counts as
        // success with an empty message.
        if (current == null) {
            val loaded = AdPreloadCache.getInstance().requestAd(InfoValue(adItem.name, adItem.type, adItem.extra))
            if (loaded != null) {
                setCurrentAd(loaded)
            } else {
                success = false
                message = NativeStringDecoder.decodeString(byteArrayOf(), 22) +
                        adItem.label + "]"
            }
        }

        val log = StringBuilder()
        DecodedAppender.appendBoolean(byteArrayOf(), 164, log, success)
        Logger2.log(description, DecodedAppender.appendString(byteArrayOf(), 223, log, message))
        val eventType = (if (success) AdEventType.LOADED else AdEventType.FAILED).toEventType()
        // If the outcome does not map to an event type, the listener is not called.
        if (eventType != null) {
            listener?.accept(StateEvent(host, eventType, message))
        }
    }
}
