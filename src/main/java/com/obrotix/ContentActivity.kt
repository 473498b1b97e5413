/*
 * Shows a full-screen page for one request and reports how it ended to the caller that asked for
 * it. A caller uses startActivity, which stores its callback under the request key in a static map
 * and passes the parameters as a parcelable extra. handleIntent reads the parameters back, and
 * loadContent takes the callback out of the map before asking Navigator to build the page into the
 * top frame. Page events go to the callback as they arrive, except close and clear-task events,
 * which are kept so that onDestroy can deliver one final event.
 */
package com.obrotix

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
import app.ad.banner.host.ViewGroupHost
import app.ads.manager.Navigator
import app.base.AdConfig
import app.base.view.BindingActivity
import app.crypto.builder.TextBuilder
import app.crypto.cipher.LogConfig
import app.crypto.cipher.StatusBars
import app.crypto.strings.StringDecoder
import app.log.Logger2
import app.reader.model.StateEvent
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.state.ResultCallback
import app.ui.layout.content.ContentLayoutBinding
import com.dlsj.mfwfyjl.R
import com.m.codec.NativeStringDecoder
import kotlinx.android.parcel.Parcelize

class ContentActivity : BindingActivity<ContentLayoutBinding, AdConfig>() {
    /**
     * Stays false until the first onResume has run, so the first resume never closes the screen
     * and every later resume can.
     */
    private var resumed = false
    /**
     * Set only by a close or clear-task event; when set, onDestroy sends it in place of a built
     * CANCELED event.
     */
    private var currentState: StateEvent<ScreenRequest>? = null
    /**
     * This instance owns the callback once loadContent has taken it from pendingRequests;
     * onDestroy clears it, so the final event is sent at most once.
     */
    private var resultCallback: ResultCallback<StateEvent<ScreenRequest>>? = null
    private var params: ContentParams? = null
    override fun getLayoutId() = R.layout.iix

    override fun createViewModel() = ViewModelProvider(this).get(AdConfig::class.java)

    override fun onInitialized() {
    }

    override fun handleIntent(extras: Bundle?) {
        // The ContentParams CREATOR below rebuilds the parameters; a missing extra or a value of
        // another type gives null, which loadContent treats as a failure.
        params = intent.getParcelableExtra<Parcelable>(NativeStringDecoder.decodeString(byteArrayOf(), 186)) as? ContentParams
        loadContent()
    }

    /**
     * A positionValue of 0 keeps the theme background, and any other value is used as an ARGB
     * color. When local is false, the bottom frame is hidden.
     */
    override fun setupWindow() {
        StatusBars.instance.hideSystemBars(window)
        actionBar?.hide()
        supportActionBar?.hide()
        val params = params
        if (params != null && params.positionValue != 0) {
            window?.setBackgroundDrawable(ColorDrawable(params.positionValue))
        }
        if (params != null && !params.local) {
            binding.bottomFrame.visibility = View.GONE;
        }
    }

    private fun loadContent() {
        val params = params
        val key = params?.key

        // Without a usable key there is no callback to look up, so the params and key are logged
        // and the screen closes without reporting anything.
        if (params == null || key.isNullOrEmpty()) {
            val builder = StringBuilder()
            builder.append(NativeStringDecoder.decodeString(byteArrayOf(), 19))
            builder.append(params)
            TextBuilder.appendDecodedAndValue(byteArrayOf(), 33, builder, key)
            Logger2.logInfo(LogConfig.instance, StringDecoder.decode(byteArrayOf(), 11), TextBuilder.appendDecodedAndBuild(byteArrayOf(), 74, builder))
            finish()
            return
        }

        // A missing entry closes the screen at once. Otherwise the entry is removed, so a later
        // startActivity with the same key is accepted again.
        resultCallback = pendingRequests[key]
        if (resultCallback == null) {
            Logger2.logInfo(LogConfig.instance, NativeStringDecoder.decodeString(byteArrayOf(), 175), StringDecoder.decode(byteArrayOf(), 85))
            finish()
            return
        }
        pendingRequests.remove(key)
        Navigator
            .getInstance()
            .createPage(
                key,
                ViewGroupHost(binding.topFrame),
                this,
                object : ResultCallback<ScreenRequest> {
                    // Runs once the page request exists. It attaches a FullNativeRender, and it
                    // adds the title and subtitle as a parameter pair only when both are
                    // non-empty.
                    override fun accept(request: ScreenRequest) {
                        request
                            .detail = FullNativeRender()
                        val screenTitle = params.titleText
                        val screenSubtitle = params.subtitleText
                        val builder = StringBuilder()
                        TextBuilder.appendDecodedAndValue(byteArrayOf(), 187, builder, screenTitle)
                        Logger2.logInfo(LogConfig.instance, StringDecoder.decode(byteArrayOf(), 42), TextBuilder.appendDecodedValueAndBuild(byteArrayOf(), 95, builder, screenSubtitle))
                        if (!screenTitle.isNullOrEmpty() && !screenSubtitle.isNullOrEmpty()) {
                            request.addParam(screenTitle, screenSubtitle)
                        }
                    }
                },
                object : ResultCallback<StateEvent<ScreenRequest>> {
                    override fun accept(event: StateEvent<ScreenRequest>) {
                        Logger2.logInfo(LogConfig.instance, StringDecoder.decode(byteArrayOf(), 161), NativeStringDecoder.decodeString(byteArrayOf(), 137) + event)
                        // Events that arrive after finishing are dropped, but onDestroy still
                        // reports a final event.
                        if (isFinishing || isDestroyed) {
                            return
                        }
                        when (event.type) {
                            // HIDE sets enabled, which stops onResume from closing the screen and
                            // changes the reason text that onDestroy uses.
                            EventType.HIDE -> {
                                binding.bottomFrame.visibility = View.GONE;
                                params.enabled = true
                                resultCallback?.accept(event)
                            }
                            // Keep the final event for onDestroy instead of forwarding it now
                            EventType.CLOSE, EventType.CLEAR_TASK -> {
                                currentState = event
                                finish()
                            }
                            else -> {
                                resultCallback?.accept(event)
                            }
                        }
                    }
                }
            )
    }

    override fun onDestroy() {
        super.onDestroy()
        val resultCallback = resultCallback
        this.resultCallback = null
        if (resultCallback != null) {
            // The reason text tells whether a HIDE event was seen, since only HIDE sets enabled to
            // true.
            val eventType = if (params?.enabled == true) {
                StringDecoder.decode(byteArrayOf(), 227)
            } else {
                StringDecoder.decode(byteArrayOf(), 125)
            }
            // For example, if the user leaves before any close event, currentState is null and the
            // caller gets CANCELED with the request key and the reason text.
            val currentState = currentState ?: StateEvent(
                ScreenRequest(params?.key ?: ""),
                EventType.CANCELED,
                eventType
            )
            resultCallback.accept(currentState)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Loads again with the activity's current intent; handleIntent ignores its extras
        // argument.
        handleIntent(null)
    }

    override fun onResume() {
        super.onResume()
        // Coming back to this screen closes it unless the content was enabled
        if (params?.enabled != true && resumed) {
            finish()
        }
        resumed = true
    }

    companion object {
        @JvmField
        val extraKeyPrefix = NativeStringDecoder.decodeString(byteArrayOf(), 176)
        private val extraNameKey = NativeStringDecoder.decodeString(byteArrayOf(), 173)
        /**
         * Static, so it is shared by all instances. Each key has one entry from startActivity
         * until loadContent removes it.
         */
        private var pendingRequests = HashMap<String, ResultCallback<StateEvent<ScreenRequest>>?>()

        fun startActivity(
            context: Context,
            params: ContentParams,
            callback: ResultCallback<StateEvent<ScreenRequest>>?,
        ) {
            // A request with the same key is already showing
            if (pendingRequests[params.key] != null) {
                // The second caller gets CANCELED with an empty key, and the first request is left
                // in place.
                callback?.accept(
                    StateEvent(
                        ScreenRequest(""),
                        EventType.CANCELED,
                        NativeStringDecoder.decodeString(byteArrayOf(), 181)
                    )
                )
                return
            }
            pendingRequests[params.key] = callback

            val intent = Intent(context, ContentActivity::class.java)
            intent.putExtra(StringDecoder.decode(byteArrayOf(), 245), params)

            // Starting an activity from a context that is not an Activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            context.startActivity(intent)

        }
    }

    @Parcelize
    data class ContentParams(
        var key: String,
        var local: Boolean = true,
        var enabled: Boolean = false,
        var titleText: String? = null,
        var subtitleText: String? = null,
        var positionValue: Int = 0,
    ) : Parcelable {
        // Written out: the parcelize compiler plugin does not run under Maven's Kotlin compiler.
        override fun describeContents() = 0

        /**
         * Fields must be written in the same order that createFromParcel reads them, with each
         * boolean written as 1 or 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(key)
            dest.writeInt(if (local) 1 else 0)
            dest.writeInt(if (enabled) 1 else 0)
            dest.writeString(titleText)
            dest.writeString(subtitleText)
            dest.writeInt(positionValue)
        }

        companion object CREATOR : Parcelable.Creator<ContentParams> {
            /**
             * The !! holds because key is a non-null String and is always written first.
             */
            override fun createFromParcel(source: Parcel) = ContentParams(
                source.readString()!!, source.readInt() != 0, source.readInt() != 0,
                source.readString(), source.readString(), source.readInt()
            )

            /**
             * Gives an array of nulls of the requested size for the Parcelable framework.
             */
            override fun newArray(size: Int) = arrayOfNulls<ContentParams>(size)
        }
    }
}
