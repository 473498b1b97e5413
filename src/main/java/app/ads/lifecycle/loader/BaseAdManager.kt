/*
 * Translates StateEvent results into AdEvent callbacks tagged with adsConfigKey, so one listener
 * can tell which ad configuration each event belongs to.
 */
package app.ads.lifecycle.loader

import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.state.ResultCallback

class BaseAdManager(
    private val adsConfigKey: String,
    private val callback: (String, AdEvent, ScreenRequest?) -> Unit
) : ResultCallback<StateEvent<ScreenRequest>> {

    override fun accept(result: StateEvent<ScreenRequest>?) {
        // A null result, or one whose type is null, is ignored without calling back.
        val type = result?.type ?: return
        // Each listed type maps to one AdEvent, with LOAD_MODE going to defaultValue; any other
        // event type is silently dropped.
        when (type) {
            EventType.LOAD_MODE -> callback(adsConfigKey, AdEvent.defaultValue, result.value)
            EventType.KEY -> callback(adsConfigKey, AdEvent.key, result.value)
            EventType.LOADED -> callback(adsConfigKey, AdEvent.loaded, result.value)
            EventType.SHOWN -> callback(adsConfigKey, AdEvent.shown, result.value)
            EventType.CLOSED -> callback(adsConfigKey, AdEvent.closed, result.value)
            EventType.FAILED -> callback(adsConfigKey, AdEvent.failed, result.value)
            EventType.CLICKED -> callback(adsConfigKey, AdEvent.clicked, result.value)
            else -> {}
        }
    }
}
