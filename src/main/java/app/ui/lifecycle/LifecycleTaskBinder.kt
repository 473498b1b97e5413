/*
 * Binds a MediaAdController to a screen and ties its teardown to the host lifecycle. bind builds a
 * BindingCallback from the controller's params label, attaches the config the controller creates,
 * shows the controller, observes the lifecycle owner when one is found and registers the callback
 * with AdBridge. It returns false if any step throws. BindingCallback forwards each state
 * transition that carries an event type to postEvent. A lifecycle ON_DESTROY posts DESTROYED at
 * most once per instance, while onDestroy2 stops observing and destroys the controller.
 */
package app.ui.lifecycle

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import ad.manager.core.AdBridge
import app.ads.nativeview.AdEventType
import app.ads.nativeview.MediaAdController
import app.session.controller.TaggedTimer
import app.sdk.ads.core.util.findLifecycleOwner
import app.binding.feed2.ChannelState
import app.core.common.infra.log.Logger2
import app.reader.model.BaseScreen
import app.records.filter.EventType
import app.reader.tags.TagStore
import app.crypto.strings.decryptBase64
import app.crypto.format.internal.impl.BuilderUtils
import com.m.codec.NativeStringDecoder

class LifecycleTaskBinder(context: Context) : BaseScreen(context), LifecycleObserver {
    /**
     * Kept so getContext returns the constructor context, which is used both for the owner lookup
     * and for the controller config.
     */
    private val hostContext: Context = context

    override fun onReady() {
        binding?.onReady()
    }

    /**
     * Null when no LifecycleOwner can be found from the context; bind then skips adding the
     * observer.
     */
    private fun getOwner(): LifecycleOwner? {
        return getContext().findLifecycleOwner()
    }

    fun getContext(): Context {
        return hostContext
    }

    /* -----------------------------------------------------------------------
     * Public API
     * ----------------------------------------------------------------------- */

    /**
     * Binds [binding] to this screen and observes the host lifecycle when an owner is available.
     *
     * @return true if binding succeeded, false if it failed with an exception
     */
    fun bind(
        binding: MediaAdController
    ): Boolean {
        // Steps already done are not undone when a later one throws; binding stays unassigned and
        // false is returned.
        return try {
            val key = binding.params
            val owner = getOwner()
            // The same callback instance goes into the config and into AdBridge, so both report
            // through one object.
            val Callback = BindingCallback(key.label)
            attach(key, binding.createConfig(context = getContext(), label = key.label, owner = owner, callback = Callback))
            binding.setVisible(true)
            // Registers this observer so ON_DESTROY reaches onDestroy; nothing is observed when
            // owner is null.
            owner?.lifecycle?.addObserver(this)
            AdBridge.shared.putCallback(priority = binding.priority, Callback)
            // Assigned last, so onReady and onDestroy2 reach the controller only after every
            // earlier step has succeeded.
            this.binding = binding
            true
        } catch (ex: Exception) {
            ex.printStackTrace()
            false
        }
    }

    override fun onDestroy2() {
        // Removes the observer added in bind, then destroys and drops the controller; each step
        // tolerates a null owner or binding.
        getOwner()?.lifecycle?.removeObserver(this)
        binding?.destroy()
        binding = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        Logger2.logInfo(
            TagStore,
            NativeStringDecoder.decodeString(byteArrayOf(), 90),
            decryptBase64(byteArrayOf(), 9)
        )
        // Post the destroy event only once
        if (destroyed.compareAndSet(false, true)) {
            // compareAndSet lets only the first caller post, even across threads; later ON_DESTROY
            // events are only logged.
            postEvent(EventType.DESTROYED, "")
        }
    }

    /* -----------------------------------------------------------------------
     * Nested types
     * ----------------------------------------------------------------------- */

    /**
     * Logs state transitions and forwards their events to the enclosing screen.
     */
    inner class BindingCallback(tag: String) : TaggedTimer(tag) {
        /**
         * Handles a state transition.
         */
        override fun transitionTo(
            state: AdEventType,
            tag: String,
        ) {
            // The base class handles the transition first, and only then is it logged and
            // forwarded.
            super.transitionTo(state, tag)
            val logTag = decryptBase64(byteArrayOf(), 168)
            val builder = StringBuilder()
                .append(decryptBase64(byteArrayOf(), 57)).append(state)
            Logger2.logInfo(
                ChannelState, logTag,
                BuilderUtils.appendAndBuild(byteArrayOf(), 244, builder, tag)
            )
            // States whose eventType is null are logged but never posted to the screen.
            state.eventType?.let { this@LifecycleTaskBinder.postEvent(it, tag) }
        }
    }

    /* -----------------------------------------------------------------------
     * Fields
     * ----------------------------------------------------------------------- */

    private var binding: MediaAdController? = null

    companion object {
        @JvmField
        val TAG = decryptBase64(byteArrayOf(), 39)
    }
}
