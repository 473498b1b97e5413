/*
 * Base activity that adds to BrowserBinding a cache of view lookups, an Rx binding that ends with
 * the activity, a coroutine scope and back-navigation helpers.
 */
package app.startup.monitor

import android.os.Bundle
import android.view.View
import androidx.fragment.app.ExposeXApp
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import app.rx.lifecycle.binding.LifecycleBinding

/**
 * @description 常用基类哟。
 */
abstract class BaseActivity : BrowserBinding() {

    val viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Created only on the first bindUntilDestroy call, so there is at most one binding per
     * activity.
     */
    private val lifecycleBinding = lazy {
        LifecycleBinding(this)
    }

    override fun findViewCached(id: Int): View? {
        // Only views that are found get cached. An entry stays until clearViewCache, so after the
        // view tree changes the cached view is still returned for that id.
        return viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }
    }

    open fun <T : Any> bindUntilDestroy(): LifecycleBinding.UntilTransformer<T> {
        return lifecycleBinding.value.toObservable()
    }

    open override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super so it works on the bundle the superclass has already filled.
        ExposeXApp.removeSaveInstance(outState)
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    fun activityScope(): CoroutineScope = lifecycleScope

    /** Hands a back press on to the next handler (a page's own handler having let it go). */
    fun notifyBackPressed() = onBackPressedDispatcher.onBackPressed()

    fun navigateBack() = notifyBackPressed()
}
