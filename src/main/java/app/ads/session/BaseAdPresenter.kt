/*
 * Holds the state that presenters share: the current ad, kept private and reached only through
 * getCurrentAd and setCurrentAd, and a lazily built queue holder. The holder turns a FAILED
 * callback into notify(FAILED, ""), which passes it on to dispatchTransition. Setting an ad logs
 * it and, when the ad is non-null, pushes its priority together with the ad unit to PropertyGate.
 * Closing only cancels the timer.
 */
package app.ads.session

import ads.load.AdHolder
import app.ads.gate.PropertyGate
import app.ads.nativeview.AdEventType
import app.crypto.strings.decryptBase64
import app.http.logging.interceptor.Ad as MediaAdController
import app.http.logging.interceptor.AdState
import app.info.value.AdData
import app.log.Logger2
import app.records.filter.ScreenRequest
import app.records.filter.TypedKey
import app.session.controller.TaggedTimer
import com.m.codec.NativeStringDecoder

/** Shared plumbing for AdPresenter implementations. */
internal abstract class BaseAdPresenter(
    open val adUnit: ScreenRequest,
    open val adItem: TypedKey,
) : TaggedTimer(adItem.label), AdItem {

    private var currentAd: MediaAdController? = null

    // This presenter in the ad queue, keyed by its placement: an ad that the queue refuses fails.
    protected val holder: AdHolder by lazy {
        // The holder is built once on first access, so the object added to the queue and the one
        // removed from it are the same.
        object : AdHolder(AdData(adItem.extra)) {
            override fun notifyCallback(state: AdState) {
                // Any state other than FAILED is ignored.
                if (state == AdState.FAILED) notify(AdEventType.FAILED, "")
            }
        }
    }

    override fun getCurrentAd(): MediaAdController? = currentAd

    override fun setCurrentAd(ad: MediaAdController?) {
        Logger2.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 76),
            NativeStringDecoder.decode(byteArrayOf(), 237) + ad?.getReadyParam(),
        )
        currentAd = ad
        ad?.let { PropertyGate.updateKeyValue(it.getPriority(), adUnit) }
    }

    override fun close() = cancel()

    override fun getAdData(): TypedKey = adItem

    override fun notify(status: AdEventType, message: String) = dispatchTransition(status, message)

    abstract override fun scheduleLoad()

    abstract override val priority: Int

    abstract override val adType: Int

    abstract override val retryCount: Int

    companion object {
        @JvmField
        val TAG: String = decryptBase64(byteArrayOf(), 2)
    }
}
