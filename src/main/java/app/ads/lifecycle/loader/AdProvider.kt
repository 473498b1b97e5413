/*
 * Starts a page-loading activity for a URL and reports outcomes through callbacks, optionally
 * checking first that Navigator has the page. Every start overload funnels into startIfPermitted:
 * name-based variants wrap the URL in a LaunchRequest, and the EventType variants adapt the
 * StateEvent callback so only the event type is passed on. subscribe and preload ask Navigator to
 * navigate to a URL instead of starting the activity.
 */
package app.ads.lifecycle.loader

import android.content.Context
import app.ads.manager.Navigator
import app.crypto.strings.decryptBase64
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.reader.model.StateEvent
import app.state.ResultCallback
import com.ndq.pk.EqMe
import com.ixvedex.wh.PageLoadActivity

object AdProvider {

    // The page check only runs when bypassGate is false.
    fun startIfPermitted(
        ctx: Context,
        request: PageLoadActivity.LaunchRequest,
        bypassGate: Boolean = true,
        callback: ResultCallback<StateEvent<ScreenRequest>>? = null
    ): Boolean {
        // A failed check sends the callback a FAILED event for the URL and returns false without
        // starting the activity.
        if (!bypassGate && !Navigator.instance.hasPage(request.url)) {
            callback?.accept(
                StateEvent(
                    ScreenRequest(request.url),
                    EventType.FAILED,
                    decryptBase64(byteArrayOf(), 137)
                )
            )
            return false
        }
        PageLoadActivity.startActivity(ctx, request, callback)
        return true
    }

    /**
     * Passes true for bypassGate, so this path never runs the page check.
     */
    fun startByNameIfPermitted(
        ctx: Context,
        url: String,
        callback: ResultCallback<StateEvent<ScreenRequest>>? = null
    ): Boolean = startByNameWithGate(ctx, url, true, callback)

    fun startByNameWithGate(
        ctx: Context,
        url: String,
        bypassGate: Boolean = true,
        callback: ResultCallback<StateEvent<ScreenRequest>>? = null
    ): Boolean = startIfPermitted(ctx, PageLoadActivity.LaunchRequest(url), bypassGate, callback)

    private fun notifyResult(callback: ResultCallback<EventType>?, event: StateEvent<ScreenRequest>) {
        callback?.accept(event.type)
    }

    /**
     * Wraps the callback so it only receives the event type; with a null callback, notifyResult
     * drops every event but the launch still runs.
     */
    fun startWithCallback(
        ctx: Context,
        request: PageLoadActivity.LaunchRequest,
        bypassGate: Boolean = true,
        callback: ResultCallback<EventType>? = null
    ): Boolean = startIfPermitted(ctx, request, bypassGate) { event ->
        notifyResult(callback, event)
    }

    fun startByName(
        ctx: Context,
        url: String,
        callback: ResultCallback<EventType>? = null
    ): Boolean = startByNameWithCallback(ctx, url, true, callback)

    fun startByNameWithCallback(
        ctx: Context,
        url: String,
        bypassGate: Boolean = true,
        callback: ResultCallback<EventType>? = null
    ): Boolean = startWithCallback(ctx, PageLoadActivity.LaunchRequest(url), bypassGate, callback)

    fun startActivities(ctx: Context, vararg names: String) {
        EqMe.startActivity(ctx, *names)
    }

    /**
     * Asks Navigator directly, unaffected by any gate flag.
     */
    fun isPermitted(url: String) = Navigator.instance.hasPage(url)

    // The names the hot-start tracker calls these by.
    fun isReady(url: String) = isPermitted(url)

    fun preload(url: String) = subscribe(url)

    fun show(ctx: Context, url: String, callback: ResultCallback<EventType>?) = startByName(ctx, url, callback)

    fun subscribe(
        url: String,
        callback: ResultCallback<StateEvent<ScreenRequest>>? = null
    ) {
        // Uses navigateWithCallback only when a callback is given, otherwise navigateQuietly;
        // preload always takes the quiet path.
        if (callback != null) {
            Navigator.instance.navigateWithCallback(url, callback)
        } else {
            Navigator.instance.navigateQuietly(url)
        }
    }
}
