package ads.queue

import ad.manager.core.AdManager as AdEngine
import ads.load.AdHolder
import app.http.logging.interceptor.AdState

/** Loads the ads of one key through the ad engine; an ad is loading until it is removed, or fails at once when the engine refuses it. */
class AdKeyLoader(private val key: String) {
    private val loading = LinkedHashSet<AdHolder>()

    @Synchronized
    fun load(ad: AdHolder) {
        if (AdEngine.getInstance().loadAD(key) < 0) {
            ad.notifyCallback(AdState.FAILED)
        } else {
            loading.add(ad)
        }
    }

    @Synchronized
    fun remove(ad: AdHolder) = loading.remove(ad)

    @Synchronized
    fun isLoading(ad: AdHolder): Boolean = loading.contains(ad)
}
