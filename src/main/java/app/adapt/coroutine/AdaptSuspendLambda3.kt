/*
 * Wraps an AdEventListener as a suspend function that forwards each AdData to processAdData.
 */
package app.adapt.coroutine

import app.ad.listener.AdEventListener
import app.info.value.AdData

class AdaptSuspendLambda3 (private val adEventListener: AdEventListener): suspend (AdData) -> Unit {
    override suspend fun invoke(p1: AdData) {
        adEventListener.processAdData(p1)
    }
}
