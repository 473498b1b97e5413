/*
 * Base fragment that inflates its root view once and returns that same view when the fragment's
 * view is recreated. viewCreated marks whether the latest onCreateView inflated a new view.
 * onViewCreated and onActivityCreated check it, so loadData and onLazyLoad run only after a fresh
 * inflation. It also caches view lookups until the view is destroyed, tells a
 * FragmentResumeListener in resultHolder about pause and resume, and offers a coroutine scope tied
 * to the view when there is one.
 */
package app.startup.monitor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.cache.memory.TaskBase
import app.crypto.strings.decryptBase64
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

abstract class BaseFragment : Fragment() {
    var viewCreated = false
    var rootView: View? = null

    @JvmField
    var viewCache = mutableMapOf<Int, View>()

    open fun findViewCached(id: Int): View? {
        // The non-local return means a missing view or id gives null without storing anything, so
        // a later call looks it up again.
        return viewCache.getOrPut(id) { view?.findViewById(id) ?: return null }
    }

    open fun clearViewCache() {
        viewCache.clear()
    }

    var resultHolder: AtomicReference<Any?> = AtomicReference()

    abstract fun loadData()

    abstract fun getLayoutId(): Int

    open fun onLazyLoad(savedInstanceState: Bundle?) {
    }

    open fun onViewLoaded(isViewCreated: Boolean) {
    }

    open fun onActivityCreatedHook(savedInstanceState: Bundle?) {
    }

    val resumeTask = ResumeTask()

    inner class ResumeTask : TaskBase() {
        override fun execute() {
            onTaskResumed()
        }
    }

    open fun onTaskResumed() {
    }

    val fragmentScope: CoroutineScope
        get() {
            // Going through a LifecycleOwner reference reaches the library's lifecycleScope
            // extension; called on this, the member property of the same name would take
            // precedence and call itself.
            val owner: LifecycleOwner = this
            return owner.lifecycleScope
        }

    val lifecycleScope: CoroutineScope
        get() = if (view != null) viewLifecycleOwner.lifecycleScope else fragmentScope

    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        savedInstanceState?.remove(decryptBase64(byteArrayOf(), 89))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Reuse the already inflated root, detaching it from its previous parent
        val root = rootView
        if (root != null) {
            // A reused root is not a fresh inflation, so loadData and onLazyLoad are skipped this
            // time.
            viewCreated = false
            val parent = root.parent
            if (parent is ViewGroup) {
                parent.removeView(root)
            }
            return root
        }

        val layoutId = getLayoutId()
        // A positive layout id is inflated; otherwise the subclass builds the view, and a null
        // result leaves rootView null so the next call tries again.
        rootView = if (layoutId > 0) {
            inflater.inflate(layoutId, container, false)
        } else {
            createContentView(inflater, container)
        }

        viewCreated = true
        return rootView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityCreatedHook(savedInstanceState)
        if (viewCreated) {
            onLazyLoad(savedInstanceState)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onPause() {
        super.onPause()
        val holder = resultHolder.get()
        // The listener is optional; any other value in resultHolder is ignored.
        if (holder != null && holder is FragmentResumeListener) {
            holder.onFragmentPaused(this)
        }
    }

    override fun onResume() {
        super.onResume()
        val holder = resultHolder.get()
        if (holder != null && holder is FragmentResumeListener) {
            holder.onFragmentResumed(this)
        }
        // Runs after the listener is notified; ResumeTask's execute forwards to onTaskResumed.
        resumeTask.run()
    }

    open val pageName: String
        get() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onViewLoaded(viewCreated)
        if (viewCreated) {
            loadData()
        }
    }
}
