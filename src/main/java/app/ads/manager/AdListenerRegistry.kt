package app.ads.manager

import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.ResultCallback

/** The listeners that [Navigator] hands every page event to, after the caller's own listener. */
class AdListenerRegistry private constructor() {
    val listeners: MutableList<ResultCallback<StateEvent<ScreenRequest>>> = ArrayList()

    companion object {
        private val lazyInstance by lazy { AdListenerRegistry() }

        @JvmStatic
        fun getInstance(): AdListenerRegistry = lazyInstance
    }
}
