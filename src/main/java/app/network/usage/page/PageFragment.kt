/*
 * Hosts a child fragment. The DetailViewModel is created for this fragment, and initView looks up
 * a fragment in FragmentRegistry by a decoded key and shows it in the binding's frame through
 * childFragmentManager.
 */
package app.network.usage.page

import androidx.lifecycle.ViewModelProvider
import app.core2.FragmentUtils
import app.ui.base.BindingFragment
import app.fragment.registry.FragmentRegistry
import app.viewmodel.DetailViewModel
import app.crypto.strings.decryptBase64
import app.ui.page.item.databinding.SimpleLayoutBinding
import com.dlsj.mfwfyjl.R

class PageFragment : BindingFragment<SimpleLayoutBinding, DetailViewModel>(R.layout.x6u) {

    override fun createViewModel(): DetailViewModel {
        // ViewModelProvider(this) scopes the view model to this fragment. It survives
        // configuration changes but not the fragment's removal.
        return ViewModelProvider(this).get(
            DetailViewModel::class.java
        )
    }

    override fun initView() {
        // Embeds the registered child fragment into the frame, if one is found.
        FragmentRegistry.getFragment(decryptBase64(byteArrayOf(), 208))?.let { f ->
            FragmentUtils.showFragment(childFragmentManager, binding.frame.id, f)
        }
    }
}
