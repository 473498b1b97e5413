package ads.load

import app.http.logging.interceptor.AdState
import app.info.value.AdData

/** An ad that the ad queue (`ads.queue.AdManager`) loads, told of each state it reaches. */
abstract class AdHolder(val adData: AdData) {
    abstract fun notifyCallback(state: AdState)
}
