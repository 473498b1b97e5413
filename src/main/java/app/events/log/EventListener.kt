/*
 * Declares the calls a screen's lifecycle makes into the placement code: an initialisation with a
 * context and string snapshots, then created, started, resumed and paused calls keyed by screen
 * name, each given an EventHandler.
 */
package app.events.log

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.banner.render.AdRender
import app.ads.manager.AdContainer

/** Handles the placements of a screen at each step of its lifecycle. */
interface EventListener {
    fun logMessage(message: String): Boolean
    fun onInitialized(context: Context, vararg snapshots: String)
    /**
     * Only onCreated takes an optional AdRender, and only onCreated and onStarted take the
     * screen's AdContainer.
     */
    fun onCreated(owner: LifecycleOwner, screenName: String, adContainer: AdContainer, adRender: AdRender?, eventHandler: EventHandler)
    fun onStarted(owner: LifecycleOwner, screenName: String, adContainer: AdContainer, eventHandler: EventHandler)
    fun onResumed(owner: LifecycleOwner, screenName: String, eventHandler: EventHandler)
    fun onPaused(owner: LifecycleOwner, screenName: String, eventHandler: EventHandler)
}
