/*
 * Fragment base that inflates its layout through data binding in onCreateView, ties the binding to
 * the view lifecycle, and releases both the binding and the view cache in onDestroyView; the view
 * model is created lazily on first access.
 */
package app.base.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.BaseLoadingFragment
import app.base.BaseViewModel
import app.crypto.strings.decryptBase64
import java.util.HashMap

abstract class BindingFragment<T : ViewDataBinding, VM : BaseViewModel> : BaseLoadingFragment() {
    companion object {
        val TAG: String = decryptBase64(byteArrayOf(), 78)
    }

    private var viewCache8: HashMap<Int, View?>? = null

    fun findCachedViewById(id: Int): View? {
        if (viewCache8 == null) viewCache8 = HashMap()
        // A cached null counts as a miss, so ids absent from the layout are searched again.
        var view = viewCache8!![id]
        if (view == null) {
            // Without a fragment view there is nothing to look up; nothing is cached then.
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache8!![id] = view
        }
        return view
    }

    fun clearViewCache() {
        viewCache8?.clear()
    }


    abstract fun getLayoutId(): Int
    abstract fun createViewModel(): VM

    lateinit var binding: T
    val viewModel: VM by lazy {
        createViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Skipped when onCreateView never set the binding, since reading an unset lateinit throws.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.lifecycleOwner = null
        }
        // Cached views belong to the destroyed view hierarchy and must not survive into the next
        // one.
        clearViewCache()
    }
}
