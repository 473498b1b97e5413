package app.browser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.cache.memory.ExpiringCache
import app.crypto.strings.StringDecoder
import app.startup.monitor.BindingFragment
import app.startup.monitor.store.removeValue
import app.ui.binding2.ToolbarBinding
import kotlin.jvm.JvmField

class DetailFragment : BindingFragment<ToolbarBinding>() {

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
        val holder = ExpiringCache.holder
        // The listener is handed over through the shared store; without one there is nothing to show
        val openListener: DetailCallbacks.AdOpenListener =
            holder.removeValue(StringDecoder.decode(byteArrayOf(), 166)) as DetailCallbacks.AdOpenListener? ?: return
        openListener.attach(this)
        binding.toolbar.setTitle(this.title)
        binding.toolbar.setNavigationOnClickListener {
            this.activity?.finish()
        }
    }
}
