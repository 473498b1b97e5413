package app.reader.model

import android.content.Context
import android.view.View
import app.binding.feed2.ChannelState
import app.crypto.strings.decryptBase64
import app.log.Logger2
import app.records.filter.EventType
import app.records.filter.ScreenRequest
import app.records.filter.TypedKey
import app.state.ResultCallback
import BuilderUtils.TextBuilder
import com.m.codec.NativeStringDecoder
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base model of an ad bound to a view and an event listener.
 */
abstract class Ad(context: Context) {

    lateinit var host: AdConfig
    lateinit var request: ScreenRequest
    lateinit var navigator: TypedKey

    private var rootView: View? = null

    var destroyed = AtomicBoolean(false)

    /** Receives the events of this ad's request. */
    var listener: ResultCallback<StateEvent<ScreenRequest>>? = null
    val isDestroyed: Boolean get() = destroyed.get()

    /** Stores the key and the config and creates the request from the key's label. */
    fun attach(navRequest: TypedKey, cfg: AdConfig) {
        navigator = navRequest
        host = cfg
        request = ScreenRequest(tag = navRequest.name)
    }

    /** Binds the view and the listener for this request. */
    fun bindView(view: View, listener: ResultCallback<StateEvent<ScreenRequest>>) {
        this.rootView = view
        this.listener = listener
    }

    abstract fun onReady()

    open fun onDestroy2() {
        destroyed.set(true)
        listener = null
        rootView = null
    }

    /**
     * Logs an event, destroys the ad for some event types and passes the event to the listener.
     */
    fun postEvent(type: EventType, tag: String) {
        val logTag = NativeStringDecoder.decode(byteArrayOf(), 17)
        val builder = StringBuilder().append(decryptBase64(byteArrayOf(), 97)).append(type)
        Logger2.logInfo(ChannelState.instance, logTag, TextBuilder.appendAndBuild(byteArrayOf(), 75, builder, tag))
        // event types with ordinal 6 and 7 destroy the ad and hide its view
        when (type.ordinal) {
            6, 7 -> {
                val view = rootView
                onDestroy2()
                view?.visibility = View.GONE
            }
            else -> Unit
        }
        listener?.accept(StateEvent(value = request, type = type, tag = tag))
    }

    companion object {
        @JvmField
        val TAG = decryptBase64(byteArrayOf(), 253)
    }
}
