package app.ads.lifecycle

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.banner.render.AdRender
import app.ads.lifecycle.loader.AdProvider
import app.ads.lifecycle.loader.AppContextHolder
import app.ads.manager.AdContainer
import app.ads.manager.Navigator
import app.events.log.EventHandler
import app.events.log.EventListener
import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.state.ResultCallback

/**
 * The screens' placement delegate (LifecycleTracker.setDelegate): each step of a screen asks the ad
 * facade for its placement, and the page's events go to the screen's handler.
 */
class AdReporter : EventListener {

    // Whether the placement has a page ready to show.
    override fun logMessage(message: String): Boolean = AdProvider.isReady(message)

    // Asks for the pages of the placements ahead of their screens.
    override fun onInitialized(context: Context, vararg snapshots: String) {
        snapshots.forEach { AdProvider.preload(it) }
    }

    override fun onCreated(
        owner: LifecycleOwner,
        screenName: String,
        adContainer: AdContainer,
        adRender: AdRender?,
        eventHandler: EventHandler
    ) {
        Navigator.instance.buildPage(screenName, adContainer, owner, adRender, listener = relay(eventHandler))
    }

    override fun onStarted(owner: LifecycleOwner, screenName: String, adContainer: AdContainer, eventHandler: EventHandler) {
        Navigator.instance.navigate(ScreenRequest(screenName, owner), adContainer, relay(eventHandler))
    }

    // Shows the placement's page over the app when it has one ready; else the show fails.
    override fun onResumed(owner: LifecycleOwner, screenName: String, eventHandler: EventHandler) {
        AdProvider.startByNameWithGate(AppContextHolder.context, screenName, false, relay(eventHandler))
    }

    // Asks for the placement's page, for a later show.
    override fun onPaused(owner: LifecycleOwner, screenName: String, eventHandler: EventHandler) {
        AdProvider.subscribe(screenName, relay(eventHandler))
    }

    // Hands each page event to the handler; a page that failed or closed has finished.
    private fun relay(handler: EventHandler) = ResultCallback<StateEvent<ScreenRequest>> { event ->
        val request = event.value
        when (event.type) {
            EventType.LOADED -> handler.onLoadCompleted(request)
            EventType.SHOWN -> handler.onShowCompleted(request)
            EventType.FAILED, EventType.ERROR, EventType.CANCELED -> {
                handler.onShowFailed(request)
                handler.onFinished(request)
            }
            EventType.CLOSE, EventType.CLOSED -> {
                handler.onClosed(request)
                handler.onFinished(request)
            }
            else -> {}
        }
    }
}
