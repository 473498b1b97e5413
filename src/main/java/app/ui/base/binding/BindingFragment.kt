/*
 * A base fragment that inflates the subclass's layoutId through data binding, ties the binding to
 * the view lifecycle, and builds its view model on first access through createViewModel. The
 * binding is assigned in onCreateView and released in onDestroyView.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.ui.base.BaseLoadingFragment
import app.base.BaseViewModel
import com.oh.xbt.StringDecoder

abstract class BindingFragment<T : ViewDataBinding, VM : BaseViewModel> :
    BaseLoadingFragment() {
    companion object {
        @JvmField
        val TAG: String =
            StringDecoder.decode(byteArrayOf(), 208)
    }

    /**
     * createViewModel runs once, on the first read, which need not come after the view exists.
     */
    val viewModel: VM by lazy {
        createViewModel()
    }

    lateinit var binding: T

    abstract val layoutId: Int

    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Passing false leaves attaching the root to the fragment machinery, which adds the
        // returned view itself.
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        // Using the view's owner lets bound observers stop when the view is destroyed, even while
        // the fragment stays alive.
        binding.lifecycleOwner = this.viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The guard avoids the lateinit exception if onCreateView never assigned the binding.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
    }
}
