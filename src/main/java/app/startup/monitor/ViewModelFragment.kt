/*
 * Extends BaseFragment with its own view cache, a lazily created LifecycleBinding exposed through
 * getHelperStore, and a typed accessor for the host activity.
 */
package app.startup.monitor

import android.view.View
import app.rx.lifecycle.binding.LifecycleBinding

abstract class ViewModelFragment : BaseFragment() {
    @JvmField
    var cachedViews = mutableMapOf<Int, View>()

    /**
     * Uses cachedViews instead of the base viewCache, and clearViewCache is overridden to match.
     */
    override fun findViewCached(id: Int): View? {
        return cachedViews.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    /**
     * The binding is created on the first call to getHelperStore, not when the fragment is
     * constructed.
     */
    private val helperLazy = lazy { LifecycleBinding(this) }
    private val helper: LifecycleBinding
        get() = helperLazy.value

    open fun <T : Any> getHelperStore(): LifecycleBinding.UntilTransformer<T> {
        return helper.toObservable()
    }

    override fun clearViewCache() {
        cachedViews.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * Because T is reified, the as? cast is a real type test. The callback runs only when the
     * activity is a T, and the cast result, possibly null, is returned either way.
     */
    inline fun <reified T> withActivity(onActivity: (T) -> Unit): T? {
        val typed = activity as? T
        if (typed != null) {
            onActivity(typed)
        }

        return typed
    }
}
