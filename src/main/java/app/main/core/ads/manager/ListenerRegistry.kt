package app.main.core.ads.manager

import app.reader.model.StateEvent
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import java.util.concurrent.CopyOnWriteArrayList

/** The listeners that hear every ad event the ad pipeline relays, each registered once. */
class ListenerRegistry private constructor() {
    private val listenerItems = CopyOnWriteArrayList<ResultCallback<StateEvent<ScreenRequest>>>()
    val listeners: List<ResultCallback<StateEvent<ScreenRequest>>>
        get() = listenerItems

    fun registerListener(listener: ResultCallback<StateEvent<ScreenRequest>>) {
        listenerItems.addIfAbsent(listener)
    }

    companion object {
        val instance by lazy { ListenerRegistry() }
    }
}
