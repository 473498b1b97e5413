/*
 * Exposes one shared ad-manager object that application code calls, and passes each call on to a
 * replaceable delegate. The load paths, navigate and the helpers built on it, first write a log
 * line and then wrap the caller's listener in ListenerForwarder. That wrapper sends each event to
 * the caller first and then to every listener in the registry. The request-consuming paths hand
 * the caller's listener to the delegate unwrapped, so this class adds no registry fan-out for
 * them.
 */
package app.ads.manager

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.sdk.ui.banner.container.AdContainer
import app.ad.banner.container.AdHandle
import app.ad.banner.host.ActivityHost
import app.ad.banner.host.ViewGroupHost
import app.ad.banner.render.AdRender
import app.adapt.base.LazyDelegateHolder
import app.log.logInfo
import app.ads.manager.Logger2 as AdManager
import app.main.core.ads.manager.ListenerRegistry as AdListenerRegistry
import app.crypto.builder.BuilderUtils
import app.crypto.strings.decryptBase64
import app.reader.model.Ad as AdItem
import app.reader.model.StateEvent
import app.reader.tags.TagStore
import app.records.filter.ScreenRequest
import app.state.Resource as AdProvider
import app.state.ResultCallback
import com.m.codec.NativeStringDecoder
import kotlin.Lazy
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

/**
 * Singleton [AdManager] that logs each operation and forwards it to the
 * delegate created by [newAdManager].
 */
class Navigator private constructor() : LazyDelegateHolder<AdManager>(), AdManager {

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls
         * still build exactly one Navigator.
         */
        private val lazyInstance: Lazy<Navigator> = lazy { Navigator() }
        private fun fetchInstance(): Navigator = lazyInstance.value

        @JvmStatic
        fun getInstance(): Navigator {
            return fetchInstance()
        }
        /**
         * Decoded once, when the companion is first initialized, and exposed through JvmField as a
         * static field on Navigator for Java callers.
         */
        @JvmField
        val tag: String = NativeStringDecoder.decode(byteArrayOf(), 110)

        /**
         * JvmName renames the Java getter to instance(), so it does not clash with the static
         * getInstance() that JvmStatic generates; both return the same lazyInstance value.
         */
        @get:JvmName("instance")
        val instance: Navigator
            get() = getInstance()
    }

    // The router that loads the pages, in place of the default one.
    fun setRouter(router: AdManager) = setDelegate(router)

    // =========================================================================
    //  0.  Factory (required by LazyDelegateHolder)
    // =========================================================================

    override fun newAdManager(): AdManager = LogReporter()

    // =========================================================================
    //  1.  Core operations — build / navigate
    // =========================================================================

    /**
     * Loads the request into the container. Events go to the listener and
     * then to every listener registered in [AdListenerRegistry].
     */
    override fun navigate(
        request: ScreenRequest,
        container: AdContainer,
        listener: ResultCallback<StateEvent<ScreenRequest>>
    ): AdHandle? {
        // The message appends the request's string form, so its content depends on
        // ScreenRequest.toString.
        TagStore.logInfo(
            decryptBase64(byteArrayOf(), 239),
            NativeStringDecoder.decode(byteArrayOf(), 223) + request
        )
        // Only the listener is wrapped. The request and container reach the delegate unchanged,
        // and the delegate's handle, which may be null, goes back to the caller as is.
        return getDelegate().navigate(request, container, ListenerForwarder(listener))
    }

    /**
     * Navigate with a key and optional LifecycleOwner.
     *
     */
    fun buildPage(
        key: String,
        container: AdContainer,
        lifeCycle: LifecycleOwner? = null,
        render: AdRender? = null,
        width: Int = 320,
        priority: Int = 0,
        listener: ResultCallback<StateEvent<ScreenRequest>>
    ): AdHandle? {
        // Inside apply the parameters take precedence over the request's members, so with the
        // defaults a request gets width 320 and priority 0.
        val request = ScreenRequest(key, lifeCycle, render).apply {
            this.width = width
            this.priority = priority
        }

        // Going through navigate, not straight to the delegate, gives this path the log line and
        // the registry fan-out.
        return navigate(request, container, listener)
    }

    // =========================================================================
    //  2.  Lifecycle operations
    // =========================================================================

    override fun consumeRequest(request: ScreenRequest, listener: ResultCallback<StateEvent<ScreenRequest>>): Boolean {
        // Logs only the request's tag, not the whole request.
        TagStore.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 170),
            NativeStringDecoder.decode(byteArrayOf(), 195) + request.tag
        )
        // The listener goes to the delegate unwrapped, unlike in navigate.
        return getDelegate().consumeRequest(request, listener)
     }


    override fun pause() {
        getDelegate().pause()
    }

    override fun resume() {
        getDelegate().resume()
    }

    override fun stop() {
        getDelegate().stop()
    }

    override fun destroy() {
        getDelegate().destroy()
    }

    /**
     * release acts on one key, while clear takes none; which pages each one drops is decided by
     * the delegate.
     */
    override fun release(key: String) {
        getDelegate().release(key)
    }

    override fun clear() {
        getDelegate().clear()
    }

    // =========================================================================
    //  3.  Query operations
    // =========================================================================

    override fun countPages(key: String): Int {
        // The key is added to the message through BuilderUtils.appendText with a fresh
        // StringBuilder.
        TagStore.logInfo(
            NativeStringDecoder.decode(byteArrayOf(), 252),
            BuilderUtils.appendText(byteArrayOf(), 92, StringBuilder(), key)
        )
        return getDelegate().countPages(key)
    }

    override fun isPageLoaded(key: String): Boolean {
        return getDelegate().isPageLoaded(key)
    }

    /**
     * Goes through countPages, so every hasPage check also writes a log line. A count of 1 or more
     * gives true, and 0 or a negative count gives false.
     */
    fun hasPage(key: String): Boolean {
        return countPages(key) > 0
    }

    // =========================================================================
    //  4.  Convenience extensions
    // =========================================================================

    fun navigateWithCallback(key: String, listener: ResultCallback<StateEvent<ScreenRequest>>): Boolean {

        TagStore.logInfo(
            decryptBase64(byteArrayOf(), 36),
            BuilderUtils.appendText(byteArrayOf(), 57, StringBuilder(), key)
        )
        // The request carries only the key, with no owner, render or timeout set here.
        val request = ScreenRequest(key)
        // Calls the delegate directly rather than this class's consumeRequest, so this log line
        // replaces that one and the listener is not wrapped.
        return getDelegate().consumeRequest(request, listener)
    }

    /**
     * Same as [navigateWithCallback] with a listener that only logs events.
     */
    fun navigateQuietly(key: String): Boolean {
        // LogConsumer is a single shared object, so every quiet call reuses the same listener.
        return navigateWithCallback(key, LogConsumer)
    }

    /**
     * Creates a ScreenRequest for the key, sets the timeout, and calls
     * getDelegate().consumeRequest() directly.
     */
    fun navigateTo(key: String, timeoutMs: Long, listener: ResultCallback<StateEvent<ScreenRequest>>): Boolean {
        val logTag = decryptBase64(byteArrayOf(), 60)
        // One builder collects both parts. appendPart adds the key, then appendNumber adds the
        // timeout to the same builder and returns the message, so the two calls must stay in this
        // order.
        val builder = StringBuilder()
        BuilderUtils.appendPart(byteArrayOf(), 178, builder, key)
        TagStore.logInfo(logTag, BuilderUtils.appendNumber(byteArrayOf(), 163, builder, timeoutMs))
        val request = ScreenRequest(key).apply {
            // timeoutMs is stored as given; zero or negative values are not checked here.
            this.timeout = timeoutMs
        }
        return getDelegate().consumeRequest(request, listener)
    }

    /**
     * Lets the caller adjust the request before it is loaded.
     */
    fun createPage(
        key: String,
        container: AdContainer,
        lifeCycle: LifecycleOwner,
        configure: ResultCallback<ScreenRequest>,
        listener: ResultCallback<StateEvent<ScreenRequest>>
    ): AdHandle? {
        val request = ScreenRequest(key, lifeCycle)
        // configure runs before navigate, so any field it sets, such as width or priority, is in
        // place when the delegate loads. If it throws, the call ends before anything is logged.
        configure.accept(request)
        return navigate(request, container, listener)
    }

    fun openPage(
        key: String,
        activity: Activity,
        lifeCycle: LifecycleOwner,
        listener: ResultCallback<StateEvent<ScreenRequest>>
    ): AdHandle? {
        // ActivityHost wraps the activity as the container, and the request is built without a
        // render.
        return navigate(
            request = ScreenRequest(tag = key, owner = lifeCycle),
            container = ActivityHost(activity),
            listener = listener
        )
    }

    fun createInView(
        key: String,
        parent: ViewGroup,
        lifeCycle: LifecycleOwner,
        listener: ResultCallback<StateEvent<ScreenRequest>>
    ): AdHandle? {
        // Same as openPage, but the page is hosted inside the given ViewGroup.
        return navigate(
            request = ScreenRequest(tag = key, owner = lifeCycle),
            container = ViewGroupHost(parent),
            listener = listener
        )
    }

    // =========================================================================
    //  Inner: relay each event to the caller's listener, then to every
    //  registered listener
    // =========================================================================
    private class ListenerForwarder(
        private val navigator: ResultCallback<StateEvent<ScreenRequest>>
    ) : ResultCallback<StateEvent<ScreenRequest>> {
        override fun accept(result: StateEvent<ScreenRequest>) {
            // The caller's listener runs first. If it throws, the registry listeners are not
            // reached for that event.
            navigator.accept(result)
            // The registry list is read again on every event, so listeners registered after the
            // load started still receive later events.
            val externalList = AdListenerRegistry.instance.listeners
            externalList.forEach { listener -> listener.accept(result) }
        }
    }

    // =========================================================================
    //  Inner: listener that only logs the event
    // =========================================================================
    private object LogConsumer : ResultCallback<StateEvent<ScreenRequest>> {

        override fun accept(result: StateEvent<ScreenRequest>) {
            // Logs the event's string form and does nothing else.
            TagStore.logInfo(
                NativeStringDecoder.decode(byteArrayOf(), 135),
                decryptBase64(byteArrayOf(), 196) + result
            )
        }
    }

    override fun createProvider(context: Context, key: String): AdProvider<AdItem> {
        TagStore.logInfo(
            decryptBase64(byteArrayOf(), 203),
            BuilderUtils.appendName(byteArrayOf(), 128, StringBuilder(), key)
        )
        // The key is logged before delegation, and the provider comes straight from the delegate.
        return getDelegate().createProvider(context, key)
    }
}
