package app.ads.session

import app.ads.gate.PropertyGate
import app.ads.nativeview.AdEventType
import app.crypto.encoding.decryptBase64
import app.http.logging.interceptor.Ad as MediaAdController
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
