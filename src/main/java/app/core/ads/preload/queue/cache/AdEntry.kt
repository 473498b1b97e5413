package app.core.ads.preload.queue.cache

import ads.load.AdHolder
import app.http.logging.interceptor.AdState
import app.info.value.AdData
import app.info.value.InfoValue

/** A placement of the preload config queued for loading; it keeps the last state it reached. */
class AdEntry(data: AdData, val info: InfoValue) : AdHolder(data) {
    var state: AdState? = null
        private set

    override fun notifyCallback(state: AdState) {
        this.state = state
    }

    override fun toString(): String = "$info $state"
}
