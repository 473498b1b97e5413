package app.core.common.info.data

import app.core.common.info.data.config.AdConfigHolder
import app.info.value.InfoValue

/** The preload config as the ad sync starts it: ready once it has been synced, with its placements. */
object AdPreloadHolder {
    @JvmStatic
    fun getStore(): AdPreloadHolder = this

    fun isReady(): Boolean = AdConfigHolder.getInstance().getSource() != null

    fun getEntries(): List<InfoValue>? = AdConfigHolder.getInstance().getSource()?.getEntries()
}
