/*
 * Drives one ad slot for a LifecycleOwner. A Builder collects suspend callbacks keyed by
 * LaunchCategory into two EnumMaps. Then create, show or load stores the slot name in a private
 * AdInfo2 and starts one of three paths: navigation, a subscription or a provider request. Results
 * come back through ResultCallback into reportEvent. It runs the matching handler from the show
 * map at once on the main dispatcher, and the one from the load map only after the owner reaches
 * RESUMED. The owner is held weakly, so once it is gone, events are only logged.
 */
package app.ads.lifecycle.loader

import android.app.Activity
import android.content.Context
import androidx.appcompat.widget.DefaultNativeRender
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import app.ads.manager.AdManager
import app.ads.manager.Navigator
import app.ads.manager.container.AdContainer
import app.ad.banner.render.AdRender
import app.ad.banner.render.ClosableAdView
import app.common.util.log.android.debug.Logger2
import app.records.filter.ScreenRequest
import com.m.codec.zXgq
import java.lang.ref.WeakReference
import java.util.EnumMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o

/**
 * 绑定 LifecycleOwner 的广告加载/展示器：
 * 把每个 LaunchCategory 事件分发给 Builder 注册的回调，
 * 普通回调立即在主线程执行，load 回调等到页面 resumed 时执行。
 */
class AdInfo2 private constructor() {
    companion object {
        private val TAG = zXgq.oooO0O0o(byteArrayOf(), 240)
    }

    /**
     * Resolved on each read. An Activity owner is its own context, and a Fragment owner uses
     * requireContext, which throws if the fragment is detached. A cleared or any other owner falls
     * back to AppContextHolder.context.
     */
    private val context: Context
        get() = when (val owner = ownerRef.get()) {
            is Activity -> owner
            is Fragment -> owner.requireContext()
            else -> AppContextHolder.context
        }

    private lateinit var container: AdContainer
    private lateinit var name: String
    private var enabled: Boolean = false
    private var autoLoad: Boolean = false
    private var render: AdRender? = null
    /**
     * Weak, so this object does not keep a finished screen alive; every read must handle null.
     */
    private lateinit var ownerRef: WeakReference<LifecycleOwner>
    /**
     * Handlers run as soon as an event arrives. The Builder assigns its own map here, so both
     * share one instance and later registrations on the Builder are visible too.
     */
    private var showHandlers: EnumMap<LaunchCategory, suspend (ScreenRequest) -> Unit>? = null
    /**
     * Handlers run only once the owner is resumed; shared with the Builder in the same way as
     * showHandlers.
     */
    private var loadHandlers: EnumMap<LaunchCategory, suspend (ScreenRequest) -> Unit>? = null
    /**
     * Creates an empty map when unset, so a category without a handler yields null from get and is
     * skipped.
     */
    private fun getShowHandlers(): EnumMap<LaunchCategory, suspend (ScreenRequest) -> Unit>? {
        if (showHandlers == null) {
            showHandlers = EnumMap(LaunchCategory::class.java)
        }
        return showHandlers
    }

    private fun getLoadHandlers(): EnumMap<LaunchCategory, suspend (ScreenRequest) -> Unit>? {
        if (loadHandlers == null) {
            loadHandlers = EnumMap(LaunchCategory::class.java)
        }
        return loadHandlers
    }

    /**
     * Handles every outcome. For one category, the coroutine first runs the show-map handler, then
     * suspends in whenResumed until RESUMED before running the load-map handler. With the owner
     * paused, the first runs now and the second waits. A category with no entry in either map does
     * nothing.
     */
    private fun reportEvent(
        ess: String,
        category: LaunchCategory,
        screenRequest: ScreenRequest,
    ) {
        val logTag = zXgq.oooO0O0o(byteArrayOf(), 79)
        val builder = StringBuilder()
        oOOOo00O.O000OO0O.oOOOo00O.oooO0O0o.oooO0O0o.oO0oo0OO(byteArrayOf(), 36, builder, ess)
        Logger2.log(
            logTag,
            builder.append(oooO0O0o.oooO0O0o(byteArrayOf(), 176)).append(category).append(']').toString()
        )
        // If the owner has been collected, the event is only logged.
        val owner = ownerRef.get()
        if (owner != null) {
            // Main.immediate starts the coroutine without a dispatch when already on the main
            // thread. lifecycleScope cancels it, including a pending whenResumed wait, when the
            // owner is destroyed.
            owner.lifecycleScope.launch(Dispatchers.Main.immediate) {
                getShowHandlers()?.get(category)?.invoke(screenRequest)
                owner.whenResumed {
                    getLoadHandlers()?.get(category)?.invoke(screenRequest)
                }
            }
        }
    }

    /**
     * When isPermitted is true, CLICK, CLOSE and SHOW are reported in that order without
     * contacting AdProvider. Otherwise AdProvider starts the slot by name and routes its results
     * back to reportEvent.
     */
    private fun loadAd() {
        if (isPermitted()) {
            reportEvent(name, LaunchCategory.CLICK, ScreenRequest(name))
            reportEvent(name, LaunchCategory.CLOSE, ScreenRequest(name))
            reportEvent(name, LaunchCategory.SHOW, ScreenRequest(name))
            return
        }
        AdProvider.startByNameWithCallback(context, name, true, ResultCallback(name, ::reportEvent))
    }

    /**
     * When isPermitted is true, FINISH then ERROR are reported directly.
     */
    private fun showAd() {
        if (isPermitted()) {
            reportEvent(name, LaunchCategory.FINISH, ScreenRequest(name))
            reportEvent(name, LaunchCategory.ERROR, ScreenRequest(name))
            return
        }
        // With one or more cached ads for this slot, FINISH and ERROR are reported right away.
        // With zero, the outcome waits on AdProvider.subscribe.
        if (AdManager.getInstance().getCachedCount(name) > 0) {
            Logger2.log(oooO0O0o.oooO0O0o(byteArrayOf(), 222), zXgq.oooO0O0o(byteArrayOf(), 143))
            reportEvent(name, LaunchCategory.FINISH, ScreenRequest(name))
            reportEvent(name, LaunchCategory.ERROR, ScreenRequest(name))
            return
        }
        AdProvider.subscribe(name, ResultCallback(name, ::reportEvent))
    }

    private fun isPermitted(): Boolean {
        val key = Navigator.getInstance().findKey(name)
        key?.type
        Logger2.log(zXgq.oooO0O0o(byteArrayOf(), 158), zXgq.oooO0O0o(byteArrayOf(), 163) + "false]")
        return false
    }

    /**
     * Called by create to place the slot's ad into container.
     */
    private fun close() {
        // A missing render is replaced with DefaultNativeRender, so navigate always receives one.
        if (render == null) {
            Logger2.warn(zXgq.oooO0O0o(byteArrayOf(), 146), zXgq.oooO0O0o(byteArrayOf(), 220))
            render = DefaultNativeRender()
        }
        // Only renders that implement ClosableAdView have their current ad closed before the new
        // navigation.
        if (render is ClosableAdView) {
            (render as ClosableAdView).closeAd()
        }
        Logger2.log(zXgq.oooO0O0o(byteArrayOf(), 206), zXgq.oooO0O0o(byteArrayOf(), 85) + "$name]")
        // The owner passed here may be null if it was collected; outcomes return through
        // reportEvent.
        AdManager.getInstance().navigate(
            name, container, ownerRef.get(), render,
            callback = ResultCallback(this.name, ::reportEvent)
        )
    }

    /**
     * 创建构造器
     */
    open class Builder(owner: LifecycleOwner) {
        /**
         * Each Builder owns exactly one AdInfo2. Calling create, show or load again reuses it and
         * overwrites name.
         */
        private val instance = AdInfo2()

        init {
            instance.ownerRef = WeakReference(owner)
        }

        /**
         * load selects the resumed-only map. put replaces an earlier callback for the same
         * category, so only the last registration per category and map survives.
         */
        private fun addHandler(
            category: LaunchCategory,
            load: Boolean = false,
            callback: suspend (ScreenRequest) -> Unit,
        ) = apply {
            if (load) {
                loadHandlers.put(category, callback)
            } else {
                showHandlers.put(category, callback)
            }
        }

        /**
         * Lazy maps, handed by reference to the instance in create, show and load.
         */
        private val showHandlers by lazy { EnumMap<LaunchCategory, suspend (ScreenRequest) -> Unit>(LaunchCategory::class.java) }
        private val loadHandlers by lazy { EnumMap<LaunchCategory, suspend (ScreenRequest) -> Unit>(LaunchCategory::class.java) }
        fun onLoad(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.LOAD, true, callback)

        /**
         * Registers one callback under both SHOW and RELOAD in the immediate map. A later onShow
         * or onShowFailed replaces one of those entries.
         */
        fun onDisplay(callback: suspend (ScreenRequest) -> Unit): Builder {
            addHandler(LaunchCategory.SHOW, callback = callback)
            addHandler(LaunchCategory.RELOAD, callback = callback)
            return this
        }

        fun onDisplayResumed(callback: suspend (ScreenRequest) -> Unit): Builder {
            addHandler(LaunchCategory.SHOW, true, callback)
            addHandler(LaunchCategory.RELOAD, true, callback)
            return this
        }

        fun onShow(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.SHOW, callback = callback)

        /**
         * Shares the SHOW key of the resumed map with onDisplayResumed, so whichever is called
         * last wins.
         */
        fun onLoadSuccess(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.SHOW, true, callback)

        /**
         * Delivered under CLOSE in the resumed map.
         */
        fun onLoadFailed(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.CLOSE, true, callback)

        fun onShowFailed(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.RELOAD, callback = callback)

        fun onReloadResumed(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.RELOAD, true, callback)

        fun onFinishResumed(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.FINISH, true, callback)

        fun onError(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.ERROR, callback = callback)

        fun onClickResumed(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.CLICK, true, callback)

        fun onFinish(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.FINISH, callback = callback)

        fun onClose(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.CLOSE, callback = callback)

        fun onLoadImmediate(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.LOAD, callback = callback)

        /**
         * Keyed by ERROR in the resumed map, while onError uses ERROR in the immediate map, so
         * both fire for one ERROR event.
         */
        fun onReload(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.ERROR, true, callback)

        fun onClick(callback: suspend (ScreenRequest) -> Unit) =
            addHandler(LaunchCategory.CLICK, callback = callback)

        fun setRender(render: AdRender) = apply {
            this.instance.render = render
        }

        fun setLoadOnly(enabled: Boolean) = apply {
            this.instance.autoLoad = enabled
        }

        /**
         * Needs a container because close passes it to navigate. Handlers are attached before
         * close, so events raised during navigation find them.
         */
        fun create(slotId: String, container: AdContainer) {
            this.instance.name = slotId
            this.instance.container = container
            instance.showHandlers = showHandlers
            instance.loadHandlers = loadHandlers
            this.instance.close()
        }

        /**
         * Leaves container untouched, so show and load work without create.
         */
        fun show(slotId: String) {
            this.instance.name = slotId
            instance.showHandlers = showHandlers
            instance.loadHandlers = loadHandlers
            this.instance.showAd()
        }

        fun load(slotId: String) {
            this.instance.name = slotId
            instance.showHandlers = showHandlers
            instance.loadHandlers = loadHandlers
            this.instance.loadAd()
        }
    }
}
