package app.core.common.info.data.config

import androidx.lifecycle.MutableLiveData
import app.ads.base.core.sdk.placement.model.InfoSource
import app.info.model.InfoBundle
import app.info.value.AdData
import app.info.value.PreloadPlacements
import app.state.Resource
import java.util.function.Function

/**
 * The ad sync's state (SyncController): the synced record, which names the placements to preload by
 * name, type and value (comma-separated lists), and the preload config (its placements). The preload
 * cache and the ad queue read it under their own names.
 */
class AdConfigHolder private constructor() {
    val syncState = MutableLiveData<Resource<InfoBundle>>()
    val preloadState = MutableLiveData<Resource<PreloadPlacements>>()
    private val filters = ArrayList<Function<AdData, Boolean>>()

    // The ad queue fails an ad that one of these matches.
    fun getFilters(): List<Function<AdData, Boolean>> = filters

    private fun record(): InfoBundle? = syncState.value?.takeIf { it.isSuccess }?.payload

    private fun split(text: String?): List<String> = text?.split(',')?.filter { it.isNotEmpty() } ?: emptyList()

    fun isAdsEnabled(): Boolean = record() != null

    fun isEnabled(): Boolean = isAdsEnabled()

    fun getSource(): InfoSource? = preloadState.value?.takeIf { it.isSuccess }?.payload

    fun getNames(): List<String> = split(record()?.name)

    fun getTypes(): List<String> = split(record()?.type)

    fun getValues(): List<String> = split(record()?.value)

    companion object {
        private val shared by lazy { AdConfigHolder() }

        @JvmStatic
        fun getInstance(): AdConfigHolder = shared

        @JvmStatic
        fun getConfig(): AdConfigHolder = shared
    }
}
