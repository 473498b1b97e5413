/*
 * Holds one process-wide registry, reached through getInstance, that maps each placement key to
 * the EventHandlers registered for it. observe ties a handler's registration to a LifecycleOwner
 * and drops it on ON_DESTROY. navigateTo adds a temporary handler that forwards SHOWN and FINISHED
 * to a callback and removes itself on finish or after a timeout posted to the main looper.
 */
package app.events.log.consent

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.events.log.EventHandler
import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.state.ResultCallback

/** Keeps the event handlers of each placement key while their owner lives. */
class ConsentHelper private constructor() {

    /**
     * A key's list is created on first use and never taken out of the map, so a key whose handlers
     * have all gone stays as an empty list, which hasPage treats like an absent key.
     */
    private val handlers = HashMap<String, MutableList<EventHandler>>()

    fun observe(owner: LifecycleOwner, key: String, handler: EventHandler) {
        handlers.getOrPut(key) { ArrayList() }.add(handler)
        // Each call adds its own observer, so registering one handler twice under a key lists it
        // twice, and each observer removes one copy on ON_DESTROY.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handlers[key]?.remove(handler)
        })
    }

    /** Whether a handler waits for the placement [key]. */
    fun hasPage(key: String): Boolean = handlers[key]?.isNotEmpty() == true

    /** Hands the placement [key]'s show and finish to [listener], for [timeoutMs] at most. */
    fun navigateTo(key: String, timeoutMs: Long, listener: ResultCallback<StateEvent<ScreenRequest>>): Boolean {
        // The handler captures this list, so its later removals act on this key's list directly.
        val list = handlers.getOrPut(key) { ArrayList() }
        val handler = object : EventHandler {
            override fun onShowCompleted(request: ScreenRequest) = listener.accept(StateEvent(request, EventType.SHOWN))
            override fun onFinished(request: ScreenRequest) {
                listener.accept(StateEvent(request, EventType.FINISHED))
                // After FINISHED the handler leaves the list, so later events for this key no
                // longer reach the listener through it.
                list.remove(this)
            }
        }
        list.add(handler)
        // This removal runs after timeoutMs even if onFinished already removed the handler, in
        // which case remove finds nothing. With timeoutMs 3000 and no finish by then, a show
        // reported afterwards is not forwarded.
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({ list.remove(handler) }, timeoutMs)
        // Always returns true, whether or not anything is later shown.
        return true
    }

    companion object {
        /**
         * Built on the first getInstance call; Kotlin's lazy synchronizes that first build by
         * default, so only one instance is created.
         */
        private val lazyInstance by lazy { ConsentHelper() }

        @JvmStatic
        fun getInstance(): ConsentHelper = lazyInstance
    }
}
