package app.framework.android.base.arch.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A page on a view binding: the binding is inflated as the page's view, and its data is loaded once the view is there. */
abstract class ViewModelFragment<B : ViewBinding> : Fragment() {

    lateinit var binding: B

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    open fun initData() {
    }

    open fun findCachedView(id: Int): View? = view?.findViewById(id)

    open fun clearViewCache() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
}
