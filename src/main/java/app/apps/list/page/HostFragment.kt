/*
 * Hosts a detail screen: it builds a DetailViewModel and, in initView, places an
 * AppOverviewFragment and an AppListFragment into two containers of its layout through the child
 * fragment manager.
 */
package app.apps.list.page

import app.core2.FragmentUtils
import app.feature.network.usage.databinding.HostBinding
import app.ui.base.BindingFragment
import app.viewmodel.DetailViewModel
import androidx.lifecycle.ViewModelProvider
import com.dlsj.mfwfyjl.R

class HostFragment : BindingFragment<HostBinding, DetailViewModel>(R.layout.ztw) {
    /**
     * The model is scoped to this fragment, so the same instance is returned while this fragment's
     * store lives.
     */
    override fun createViewModel(): DetailViewModel = ViewModelProvider(this).get(DetailViewModel::class.java)

    // Places the overview and list child fragments into their containers.
    override fun initView() {
        FragmentUtils.showFragment(childFragmentManager, binding.overviewContainer.id, AppOverviewFragment())
        FragmentUtils.showFragment(childFragmentManager, binding.listContainer.id, AppListFragment())
    }
}
