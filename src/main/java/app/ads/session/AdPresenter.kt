/*
 * Runs one ad placement through loading. scheduleLoad starts the timer and enqueues the shared
 * holder. transitionTo logs each status and routes it: LOADED and REQUESTED attach a cached ad
 * through loadAd and report the result before the timer stops, CLOSED and FAILED close first and
 * then forward, and any other status is forwarded unchanged.
 */
package app.ads.session

import ads.queue.AdManager as AdDispatcher
import app.ads.manager.AdManager
import app.ads.nativeview.AdEventType
import app.ads.preload.cache.AdPreloadCache
import app.crypto.strings.decryptBase64
import app.crypto.strings.MessageFormatter
import app.http.logging.interceptor.Ad as MediaAdController
import app.info.value.InfoValue
import app.log.Logger2
import app.records.filter.ScreenRequest
import app.records.filter.TypedKey
import app.state.GroupPair
import com.m.codec.NativeStringDecoder

/**
 * Concrete `AdPresenter`: attaches a preloaded ad once loading finishes and forwards
 * status changes to its listener.
 */

internal class AdPresenter(
    override val adUnit: ScreenRequest,
    override val adItem: TypedKey,
    private val listener: GroupPair<AdEventType, String>,
) : BaseAdPresenter(adUnit, adItem) {

    private val logTag = NativeStringDecoder.decode(byteArrayOf(), 87) + adItem.label + "]"

    override fun setCurrentAd(ad: MediaAdController?) {
        super.setCurrentAd(ad)
        // The ad is flagged as in use only after the base class has stored it and updated the
        // gate; a null ad skips the flag.
        ad?.setInUse(true)
    }

    override fun close() {
        super.close()
        // This removes the same holder instance that scheduleLoad enqueued, after super.close has
        // cancelled the timer; the destroyed ad stays referenced as the current ad.
        AdDispatcher.getInstance().remove(holder)
        getCurrentAd()?.destroy()
    }

    override val priority: Int
        get() = adUnit.retries

    override val adType: Int
        get() = adUnit.priority

    override val retryCount: Int
        get() = adUnit.order

    override fun scheduleLoad() {
        val timeout = adUnit.timeout
        // A zero timeout falls back to the configured delay for the item's type.
        schedule(if (timeout == 0L) AdManager.instance.getDelay(adItem.type) else timeout)
        // The holder is enqueued after the timer is scheduled, and close removes it again.
        AdDispatcher.getInstance().add(holder)
    }

    override fun transitionTo(status: AdEventType, message: String) {
        Logger2.logInfo(
            logTag,
            MessageFormatter.buildWithText(
                byteArrayOf(),
                241,
                StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 58)).append(status),
                message,
            ),
        )

        when (status) {
            // Loaded or requested: attach a preloaded ad if needed, report, then stop the timer.
            AdEventType.LOADED, AdEventType.REQUESTED -> {
                // The listener hears LOADED or FAILED from loadAd, never REQUESTED itself, and the
                // timer is cancelled only after that report.
                loadAd(status)
                cancel()
            }

            AdEventType.CLOSED, AdEventType.FAILED -> {
                // Closing first removes the holder and destroys the ad before the listener learns
                // of the status.
                close()
                listener.accept(status, message)
            }

            else -> listener.accept(status, message)
        }
    }

    /**
     * Attaches a preloaded ad if none is set yet and reports whether an ad is available.
     */
    private fun loadAd(status: AdEventType) {
        var failureMessage = ""
        // This starts as true, so a presenter that already holds an ad reports LOADED with an
        // empty message and never touches the cache.
        var hasAd = true
        if (getCurrentAd() == null) {
            val candidate =
                AdPreloadCache.getInstance().requestAd(InfoValue(adItem.name, adItem.type, adItem.extra))
            if (candidate == null) {
                hasAd = false
                // A REQUESTED status reports no failure message.
                if (status != AdEventType.REQUESTED) {
                    failureMessage = MessageFormatter.build(
                        byteArrayOf(),
                        197,
                        StringBuilder().append(NativeStringDecoder.decode(byteArrayOf(), 79)).append(adItem.label),
                    )
                }
            } else {
                setCurrentAd(candidate)
            }
        }
        Logger2.logInfo(
            logTag,
            MessageFormatter.buildWithSuffix(
                byteArrayOf(),
                26,
                StringBuilder().append(decryptBase64(byteArrayOf(), 164)).append(hasAd),
                failureMessage,
            ),
        )
        // For example, REQUESTED with an empty cache yields FAILED with an empty message, while
        // LOADED with an empty cache yields FAILED with the built text.
        listener.accept(if (hasAd) AdEventType.LOADED else AdEventType.FAILED, failureMessage)
    }
}
