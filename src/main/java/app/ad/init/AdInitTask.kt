package app.ad.init

import app.ads.manager.AdManager
import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.Resource
import app.state.ResultCallback

/**
 * The ad module's start task: once started, it hands each ad event it hears to the ad manager's
 * state callbacks and live data.
 */
class AdInitTask : ResultCallback<StateEvent<ScreenRequest>> {
    @Volatile
    var isStarted = false
        private set

    fun start() {
        isStarted = true
    }

    override fun accept(result: StateEvent<ScreenRequest>) {
        if (!isStarted) return
        val manager = AdManager.getInstance()
        manager.stateCallbacks.forEach { it.accept(result) }
        manager.liveData.postValue(Resource.success(result))
    }
}
