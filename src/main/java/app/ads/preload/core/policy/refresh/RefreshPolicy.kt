package app.ads.preload.core.policy.refresh

import app.core.common.info.data.config.AdConfigHolder

/** Whether the preload cache may answer a placement of this type from its own pool: the types that the synced record names. */
object RefreshPolicy {
    @JvmStatic
    fun isRefreshType(type: String): Boolean = type in AdConfigHolder.getConfig().getTypes()
}
