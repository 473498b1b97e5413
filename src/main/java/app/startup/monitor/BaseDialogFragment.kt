/*
 * Base dialog fragment that builds its content view once and returns the same view each time the
 * view is recreated. It caches child view lookups for the life of each view, and it ignores show
 * calls while the dialog is already added, so repeated shows do not stack copies.
 */
package app.startup.monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import app.rx.lifecycle.binding.LifecycleBinding
import app.core.lib.base.util.view.ViewUtils
import kotlinx.coroutines.CoroutineScope

open abstract class BaseDialogFragment : AppCompatDialogFragment() {
    var rootView: View? = null
    var flag: Boolean = false
    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    private val lifecycleBinding = lazy {
        LifecycleBinding(this)
    }

    fun findViewCached(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }
    }

    open fun getPageName(): String {
        return ""
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View

    open fun <T : Any> bindUntilDestroy(): LifecycleBinding.UntilTransformer<T> {
        return lifecycleBinding.value.toObservable()
    }

    /**
     * Null when the fragment is not attached or when its host is not a BaseActivity.
     */
    fun activityScope(): CoroutineScope? = (activity as? BaseActivity)?.lifecycleScope

    fun fragmentScope(): CoroutineScope = lifecycleScope // 自动取消

    /**
     * Runs the block only if the host activity is an A; otherwise nothing happens.
     */
    inline fun <reified A> withActivity(block: A.() -> Unit) {
        (activity as? A)?.block()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A kept root view is first removed from its previous parent, because a view can have only
        // one parent. As a result, createContentView runs only the first time the view is created.
        val rootView0 = rootView
        if (rootView0 != null) {
            ViewUtils.removeFromParent(rootView0)
            return rootView0
        }
        val v = createContentView(inflater, container, savedInstanceState)
        rootView = v
        return v
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached child lookups are dropped here even though rootView is kept for reuse.
        clearViewCache()
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // Returns 0 instead of a back stack id when the fragment is already added.
        return if (isAdded) {
            0
        } else {
            super.show(transaction, tag)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isAdded) super.show(manager, tag)
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        if (!isAdded) super.showNow(manager, tag)
    }
}
