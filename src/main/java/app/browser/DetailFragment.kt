/*
 * Presents a toolbar screen: createBinding inflates the toolbar layout, and onActivityCreated
 * fetches an open listener from the shared expiring store, attaches this fragment to it, then sets
 * the toolbar title from title and makes navigation finish the activity.
 */
package app.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.memory.ExpiringCache
import app.crypto.strings.StringDecoder
import app.startup.monitor.BindingFragment
import app.navigation.fragment.removeValue
import app.ui.binding2.ToolbarBinding
import kotlin.jvm.JvmField

class DetailFragment : BindingFragment<ToolbarBinding>() {

    /**
     * Read only in onActivityCreated, so it must be set before then; later changes do not reach
     * the toolbar.
     */
    @JvmField
    var title: String = ""

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ToolbarBinding {
        return ToolbarBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val holder = ExpiringCache.store()
        // The listener is handed over through the shared store; without one there is nothing to show
        val openListener: DetailCallbacks.AdOpenListener =
            removeValue<DetailCallbacks.AdOpenListener>(holder, StringDecoder.decode(byteArrayOf(), 166)) ?: return
        // Toolbar setup below runs only after a listener was found.
        openListener.attach(this)
        binding.toolbar.setTitle(this.title)
        binding.toolbar.setNavigationOnClickListener {
            this.activity?.finish()
        }
    }
}
