package app.binding.mapper2

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.crypto.strings.Base64DecryptKt
import app.databinding.impl.lifecycle.observer.DelegatingListener
import app.databinding.impl.lifecycle.observer.DispatchAction
import app.databinding.impl.lifecycle.observer.LifecycleHolder
import app.databinding.impl.lifecycle.observer.ResumeObserver
import app.databinding.impl.lifecycle.observer.SettingsHolder
import app.databinding.impl.lifecycle.observer.ViewActivityResolver
import app.core2.FragmentUtils
import app.binding.dialog.DialogBinding
import app.ui.base.BindingFragment
import app.fragment.registry.FragmentRegistry
import app.viewmodel.DetailViewModel
import com.dlsj.mfwfyjl.R

/**
 * Host fragment that shows a registered sub-fragment and registers a lifecycle observer for its container frame.
 */
class HostFragment : BindingFragment<DialogBinding, DetailViewModel>(R.layout.oi2) {

    override fun createViewModel(): DetailViewModel {
        return ViewModelProvider(this).get(DetailViewModel::class.java)
    }

    /**
     * 1. Resolve the sub-fragment from FragmentRegistry
     * 2. Show it in the container with id hb4
     * 3. Read the values from SettingsHolder
     * 4. Build the dispatch action for the container frame
     * 5. Replace any previous observer of the holder with a new ResumeObserver
     */
    override fun initView() {
        val key = Base64DecryptKt.decrypt(byteArrayOf(), 196)
        val fragment = FragmentRegistry.getFragment(key)
        if (fragment != null) {
            FragmentUtils.showFragment(childFragmentManager, R.id.hb4, fragment)
        }

        val resolvedName = SettingsHolder.resolvedName
        val firstValue = SettingsHolder.firstValue
        val containerFrame = binding.containerFrame

        val resolver = ViewActivityResolver(containerFrame)
        val ad = NoopBindingMapper()
        val holder = LifecycleHolder()
        val listener = DelegatingListener(holder, ad)
        val action = DispatchAction(resolvedName, firstValue, resolver, 1, listener)
        val lifecycle = lifecycle
        val prev = holder.observer
        if (prev != null) lifecycle.removeObserver(prev)
        val observer = ResumeObserver(holder, action)
        holder.observer = observer
        lifecycle.addObserver(observer)
    }

    override fun findCachedViewById(id: Int): View? {
        val view = viewCache[id] ?: (view?.findViewById<View>(id))
        if (view != null) viewCache[id] = view
        return view
    }

    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }
}
