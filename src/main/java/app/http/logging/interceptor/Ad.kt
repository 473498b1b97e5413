package app.http.logging.interceptor

import ad.manager.core.AdRequest
import app.info.value.InfoValue

/** A preloaded ad of the preload cache: the engine's ready record of a placement; expired once the engine no longer holds it loaded. */
class Ad(val info: InfoValue, private val readyParam: AdRequest) {
    var isLocked = false
        private set

    fun getReadyParam(): AdRequest = readyParam

    fun getPriority(): Int = readyParam.getPrice()

    fun isExpired(): Boolean = !readyParam.isLoaded()

    fun setInUse(inUse: Boolean) {
        isLocked = inUse
    }

    fun release() = setInUse(false)

    fun destroy() = release()
}
