/*
 * Hosts a single child fragment. On setup it asks FragmentFactory for a fragment by a decoded key
 * and, if one comes back, places it in the container view through the child fragment manager.
 */
package app.ui.fragment

import androidx.lifecycle.ViewModelProvider

import com.dlsj.mfwfyjl.R
import com.oh.xbt.StringDecoder

import app.core.ui.base.BaseBindingFragment
import app.ui.fragment2.FragmentFactory
import app.ui.binding.empty.EmptyBinding
import app.state2.AppContextHolder
import app.ui.feature.host.binding.HostBinding

class HostFragment : BaseBindingFragment<HostBinding, EmptyBinding>(R.layout.k6x) {

    override fun createViewModel(): EmptyBinding = ViewModelProvider(this)[EmptyBinding::class.java]

    override fun setupBindings() {
        // A null from the factory leaves the container empty.
        FragmentFactory.getFragment(StringDecoder.decode(byteArrayOf(), 192))?.let { fragment ->
            AppContextHolder.replaceFragment(
                childFragmentManager,
                binding.container.id,
                fragment
            )
        }
    }
}
