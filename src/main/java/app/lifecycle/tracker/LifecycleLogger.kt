/*
 * Implements EventListener by logging each lifecycle callback through Logger2 and then, for the
 * screen-based callbacks, immediately reporting outcomes back to the supplied EventHandler. Each
 * log call pairs a decoded tag with a decoded prefix, followed by the screen name or the snapshot
 * list. Every handler call gets its own new ScreenRequest built from the screen name, so no
 * request object is shared between events.
 */
package app.lifecycle.tracker

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.ad.banner.render.AdRender
import app.ads.manager.AdContainer
import app.common.logging.Logger2
import app.crypto.strings.decryptBase64
import app.events.log.EventHandler
import app.events.log.EventListener
import app.records.filter.ScreenRequest
import com.m.codec.NativeStringDecoder

class LifecycleLogger : EventListener {

    /**
     * Always returns true after logging, so LifecycleTracker.isLogEnabled yields true whenever
     * this logger is the delegate.
     */
    override fun logMessage(message: String): Boolean {
        Logger2.log(decryptBase64(byteArrayOf(), 53), decryptBase64(byteArrayOf(), 195) + message)
        return true
    }
    companion object {
        private val TAG: String = decryptBase64(byteArrayOf(), 185)
    }

    override fun onCreated(
        owner: LifecycleOwner,
        screenName: String,
        adContainer: AdContainer,
        adRender: AdRender?,
        eventHandler: EventHandler
    ) {
        Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 10), NativeStringDecoder.decode(byteArrayOf(), 147) + screenName)
        // Reports load failure before load completion for the same screen; adContainer and
        // adRender are not used here.
        eventHandler.onLoadFailed(ScreenRequest(screenName))
        eventHandler.onLoadCompleted(ScreenRequest(screenName))
    }

    override fun onInitialized(context: Context, vararg snapshots: String) {
        // contentToString renders the varargs as a bracketed list, giving [] when none are passed;
        // context is not used.
        Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 204), decryptBase64(byteArrayOf(), 242) + snapshots.contentToString())
    }

    override fun onStarted(
        owner: LifecycleOwner,
        screenName: String,
        adContainer: AdContainer,
        eventHandler: EventHandler
    ) {
        Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 94), decryptBase64(byteArrayOf(), 238) + screenName)
        eventHandler.onLoadFailed(ScreenRequest(screenName))
        eventHandler.onLoadCompleted(ScreenRequest(screenName))
    }



    override fun onResumed(owner: LifecycleOwner, screenName: String, eventHandler: EventHandler) {
        Logger2.log(NativeStringDecoder.decode(byteArrayOf(), 213), NativeStringDecoder.decode(byteArrayOf(), 166) + screenName)
        // Sends four events in this order: show failed, show completed, closed, finished.
        eventHandler.onShowFailed(ScreenRequest(screenName))
        eventHandler.onShowCompleted(ScreenRequest(screenName))
        eventHandler.onClosed(ScreenRequest(screenName))
        eventHandler.onFinished(ScreenRequest(screenName))
    }

    override fun onPaused(owner: LifecycleOwner, screenName: String, eventHandler: EventHandler) {
        Logger2.log(decryptBase64(byteArrayOf(), 97), NativeStringDecoder.decode(byteArrayOf(), 14) + screenName)
        // Sends the load pair, then the display pair, then hidden and done, six calls in all.
        eventHandler.onLoadFailed(ScreenRequest(screenName))
        eventHandler.onLoadCompleted(ScreenRequest(screenName))
        eventHandler.onDisplayFailed(ScreenRequest(screenName))
        eventHandler.onDisplayCompleted(ScreenRequest(screenName))
        eventHandler.onHidden(ScreenRequest(screenName))
        eventHandler.onDone(ScreenRequest(screenName))
    }

}
