package app.ads.session

import app.ads.nativeview.AdEventType
import app.http.logging.interceptor.Ad as MediaAdController
import app.records.filter.TypedKey

/** An ad request of a screen: its placement, the preloaded ad it shows, and its load order. */
interface AdItem {
    fun getCurrentAd(): MediaAdController?
    fun setCurrentAd(ad: MediaAdController?)
    fun close()
    fun getAdData(): TypedKey
    fun notify(status: AdEventType, message: String)
    fun scheduleLoad()
    val priority: Int
    val adType: Int
    val retryCount: Int
}
