/*
 * Hosts a page that the Navigator builds inside this screen's ad container, and reports the page's
 * state events back to a caller's callback. A caller goes through startActivity, which parks the
 * callback in a static map keyed by URL and puts a LaunchRequest in the intent. loadRequest reads
 * the request back and, one second later, launchRequest claims the callback from the map and asks
 * the Navigator for the page. Page events pass through handleResult, which hides the loading frame
 * on LOADED and finishes the screen on CLOSED or FAILED. onDestroy sends a final event to the
 * callback: the stored one if there is one, else a built ERROR event.
 */
package com.ixvedex.wh

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.appcompat.widget.FullNativeRender
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.core.base.ads.log.log
import app.ads.manager.Navigator
import app.ad.banner.host.ViewGroupHost
import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import app.base.AdConfig
import app.base.view.BindingActivity
import app.core.base.util.AppLogger
import app.crypto.cipher.StatusBars
import app.core.binding.layout.screen.LoadingBindingBase
import app.support.builder.strings.impl.TextBuilders
import app.crypto.strings.codec.impl.StringCipher
import com.m.codec.NativeStringDecoder
import kotlinx.android.parcel.Parcelize
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PageLoadActivity : BindingActivity<LoadingBindingBase, AdConfig>() {

    /**
     * Parameters of one launch, carried in the intent; url also keys pendingLaunches, and
     * handleResult sets fullscreen to true on LOADED so that onResume and onDestroy read it later.
     */
    @Parcelize
    data class LaunchRequest(
        var url: String,
        var transparent: Boolean = true,
        var fullscreen: Boolean = false,
        var title: String? = null,
        var backUrl: String? = null,
        var backgroundColor: Int = 0
    ) : Parcelable {
        // Written out: the parcelize compiler plugin does not run under Maven's Kotlin compiler.
        override fun describeContents() = 0

        /**
         * The write order must match the read order in createFromParcel: url, the two booleans as
         * 1 or 0 ints, title, backUrl, then the color.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeInt(if (transparent) 1 else 0)
            dest.writeInt(if (fullscreen) 1 else 0)
            dest.writeString(title)
            dest.writeString(backUrl)
            dest.writeInt(backgroundColor)
        }

        companion object CREATOR : Parcelable.Creator<LaunchRequest> {
            /**
             * url is read with !!, so a parcel whose first string is null throws here; any nonzero
             * int reads as true.
             */
            override fun createFromParcel(source: Parcel) = LaunchRequest(
                source.readString()!!, source.readInt() != 0, source.readInt() != 0,
                source.readString(), source.readString(), source.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<LaunchRequest>(size)
        }
    }

    private var request: LaunchRequest? = null
    private var resultCallback: ResultCallback<StateEvent<ScreenRequest>>? = null
    /**
     * Stays false until the first onResume ends, so the first resume never closes the screen.
     */
    private var resumed = false
    /**
     * Holds a CLOSED or FAILED event so that onDestroy sends it in place of a built ERROR event.
     */
    private var pendingResult: StateEvent<ScreenRequest>? = null

    companion object {
        // Callbacks waiting for their page, keyed by URL.
        val pendingLaunches = HashMap<String, ResultCallback<StateEvent<ScreenRequest>>?>()
        @JvmField
        val resultKey = NativeStringDecoder.decodeString(byteArrayOf(), 50)
        private val stateKey = StringCipher.decrypt(byteArrayOf(), 22)

        fun startActivity(context: Context, request: LaunchRequest, callback: ResultCallback<StateEvent<ScreenRequest>>?) {
            // Only one launch per URL can wait at a time: if a non-null callback is already
            // stored, the new caller gets an ERROR event with an empty ScreenRequest and no
            // activity starts.
            if (pendingLaunches[request.url] != null) {
                callback?.accept(
                    StateEvent(
                        ScreenRequest(""),
                        EventType.ERROR,
                        StringCipher.decrypt(byteArrayOf(), 93)
                    )
                )
                return
            }
            pendingLaunches[request.url] = callback
            val intent = Intent(context, PageLoadActivity::class.java).apply {
                putExtra(StringCipher.decrypt(byteArrayOf(), 65), request)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }
            context.startActivity(intent)
        }

        /**
         * Gives each page a new FullNativeRender as detail and adds title and backUrl as a
         * parameter pair only when both are non-empty; for example, title "A" with a null backUrl
         * adds nothing.
         */
        private fun applyResult(request: LaunchRequest, screen: ScreenRequest) {
            screen.detail = FullNativeRender()
            val title = request.title
            val backUrl = request.backUrl
            val tag = NativeStringDecoder.decodeString(byteArrayOf(), 52)
            val builder = StringBuilder()
            TextBuilders.appendValue(byteArrayOf(), 205, builder, title)
            AppLogger.log(tag, TextBuilders.appendValueAndBuild(byteArrayOf(), 146, builder, backUrl))
            if (!title.isNullOrEmpty() && !backUrl.isNullOrEmpty()) {
                screen.addParam(title, backUrl)
            }
        }

        private fun handleResult(
            activity: PageLoadActivity,
            request: LaunchRequest,
            event: StateEvent<ScreenRequest>
        ) {
            AppLogger.log(
                StringCipher.decrypt(byteArrayOf(), 171),
                StringCipher.decrypt(byteArrayOf(), 130) + event
            )
            // Events that arrive once the screen is finishing are dropped without reaching the
            // callback; onDestroy still sends its final event.
            if (activity.isFinishing || activity.isDestroyed) {
                return
            }
            when (event.type) {
                EventType.LOADED -> {
                    activity.binding.loadingFrame.visibility = View.GONE
                    // Marking fullscreen keeps onResume from closing the screen on a later resume
                    // and picks which message onDestroy uses.
                    request.fullscreen = true
                }
                // These events are not forwarded here; they are stored and then sent by onDestroy
                // as the final event.
                EventType.CLOSED, EventType.FAILED -> {
                    activity.pendingResult = event
                    activity.finish()
                    return
                }
                else -> {
                    // Keep default behavior for other result types.
                }
            }
            // LOADED and every other type not handled above reach the caller at once.
            activity.resultCallback?.accept(event)
        }
    }

    /**
     * Claims the callback for the URL; if none is stored, for example because a null callback was
     * registered, the screen closes. Removing the entry lets startActivity accept the same URL
     * again.
     */
    private fun launchRequest() {
        val req = request
        val url = req?.url
        if (req != null && !url.isNullOrEmpty()) {
            resultCallback = pendingLaunches[req.url]
            if (resultCallback == null) {
                AppLogger.log(
                    StringCipher.decrypt(byteArrayOf(), 246),
                    NativeStringDecoder.decodeString(byteArrayOf(), 91)
                )
                finish()
                return
            }
            pendingLaunches.remove(req.url)
            val navigator = Navigator.getInstance()
            val container = binding.adContainer
            // The first lambda passes each ScreenRequest it receives to applyResult, and the
            // second passes each event to handleResult.
            navigator.createPage(
                url,
                ViewGroupHost(container),
                this,
                { screen -> applyResult(req, screen) },
                { event -> handleResult(this, req, event) }
            )
            return
        }
        // No usable request: log it and close the screen.
        val tag = NativeStringDecoder.decodeString(byteArrayOf(), 166)
        val builder = StringBuilder()
        builder.append(StringCipher.decrypt(byteArrayOf(), 151))
        builder.append(req)
        TextBuilders.appendValue(byteArrayOf(), 151, builder, url)
        AppLogger.log(tag, TextBuilders.appendAndBuild(byteArrayOf(), 187, builder))
        // No callback was taken on this path, so onDestroy sends nothing.
        finish()
    }

    /**
     * A backgroundColor of 0 leaves the window background as it is, and a request with transparent
     * false hides the loading frame from the start.
     */
    override fun onPrepareWindow() {
        val window = getWindow()
        StatusBars.hideSystemBars(window)
        actionBar?.hide()
        supportActionBar?.hide()
        request?.backgroundColor?.let { color ->
            if (color != 0) {
                window?.setBackgroundDrawable(ColorDrawable(color))
            }
        }
        val req = request
        if (req != null) {
            if (!req.transparent) {
                binding.loadingFrame.visibility = View.GONE
            }
        }
    }

    override fun getLayoutId() = com.dlsj.mfwfyjl.R.layout.w75

    override fun onPrepareContent() {
        // no-op
    }

    override fun loadRequest(bundle: Bundle?) {
        val key = StringCipher.decrypt(byteArrayOf(), 65)
        // A missing extra, or one of another type, gives null, which launchRequest treats as no
        // usable request.
        request = intent.getParcelableExtra<Parcelable>(key) as? LaunchRequest
        // The page is loaded one second after the screen is set up.
        lifecycleScope.launch {
            delay(1000L)
            // launchRequest runs on the main dispatcher, in a scope not tied to this activity's
            // lifecycle.
            MainScope().launch {
                launchRequest()
            }
        }
    }

    /**
     * The callback is cleared before it is called, so it is used at most once per instance. With
     * no stored event, the ERROR event carries the request URL, or "" without a request, and one
     * of two messages chosen by fullscreen.
     */
    override fun onDestroy() {
        super.onDestroy()
        val callback = resultCallback
        resultCallback = null
        if (callback != null) {
            val action = if (request?.fullscreen == true) {
                StringCipher.decrypt(byteArrayOf(), 152)
            } else {
                NativeStringDecoder.decodeString(byteArrayOf(), 165)
            }
            val resultToSend = pendingResult ?: StateEvent(
                ScreenRequest(request?.url ?: ""),
                EventType.ERROR,
                action
            )
            callback.accept(resultToSend)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Reads the new intent's request and schedules another launch, which replaces
        // resultCallback with whatever the map holds for the new URL.
        loadRequest(null)
    }

    override fun onResume() {
        super.onResume()
        // Every resume after the first closes the screen unless fullscreen is true, so leaving and
        // coming back before the page reports LOADED ends it.
        if (request?.fullscreen != true && resumed) {
            finish()
        }
        resumed = true
    }

    override fun createViewModel(): AdConfig {
        // Returns the activity-scoped AdConfig, which ViewModelProvider keeps across configuration
        // changes.
        return ViewModelProvider(this).get(AdConfig::class.java)
    }
}
