/*
 * Holds one process-wide tracker that forwards each dispatch call unchanged to a replaceable
 * EventListener. Callers may swap the delegate with setDelegate, and each later call reaches
 * whichever delegate is set at that moment.
 */
package app.lifecycle.tracker

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.banner.render.AdRender
import app.ads.manager.AdContainer
import app.events.log.EventHandler
import app.events.log.EventListener

class LifecycleTracker {

    /**
     * Starts as a LifecycleLogger, so dispatches work before any setDelegate call.
     */
    private var delegate: EventListener = LifecycleLogger()

    fun setDelegate(delegate: EventListener) {
        this.delegate = delegate
    }

    /**
     * Returns whatever the delegate's logMessage returns, which is always true with the default
     * logger.
     */
    fun isLogEnabled(message: String): Boolean {
        return delegate.logMessage(message)
    }

    companion object {
        /**
         * SYNCHRONIZED lazy builds the tracker once, on first access, even with concurrent
         * callers.
         */
        val instance: LifecycleTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            LifecycleTracker()
        }

        /**
         * Java callers see this accessor under the name tracker.
         */
        @JvmName("tracker")
        fun getInstance(): LifecycleTracker = instance
    }

    fun dispatchInitialized(context: Context, vararg snapshots: String) {
        // The spread operator re-expands the array, so the delegate receives the same snapshots as
        // varargs.
        delegate.onInitialized(context,  *snapshots)
    }

    fun dispatchResumed(owner: LifecycleOwner, name: String, listener: EventHandler) {
        delegate.onResumed(owner, name, listener)
    }

    fun dispatchPaused(owner: LifecycleOwner, screenName: String, handler: EventHandler) {
        delegate.onPaused(owner, screenName,  handler)
    }

    /**
     * nativeRender defaults to null, so Kotlin callers may omit it; it reaches the delegate as
     * adRender.
     */
    fun dispatchCreated(
        owner: LifecycleOwner,
        screenName: String,
        adContainer: AdContainer,
        nativeRender: AdRender? = null,
        eventHandler: EventHandler
    ) {
        delegate.onCreated(owner, screenName, adContainer, nativeRender, eventHandler)
    }

    fun dispatchStarted(
        owner: LifecycleOwner,
        screenName: String,
        adContainer: AdContainer,
        eventHandler: EventHandler
    ) {
        delegate.onStarted(owner, screenName, adContainer, eventHandler)
    }
}
