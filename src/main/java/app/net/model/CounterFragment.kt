/*
 * Hosts a child container whose content FragmentSwitchObserver swaps as the status LiveData of the
 * activity-scoped CleanViewModel changes.
 */
package app.net.model

import androidx.lifecycle.ViewModelProvider
import app.net.binding.CleanRootBinding
import app.refresh.coroutine.CleanViewModel
import app.ui.base.BindingFragment
import app.viewmodel.BaseViewModel
import com.dlsj.mfwfyjl.R

class CounterFragment : BindingFragment<CleanRootBinding, BaseViewModel>(R.layout.nxb) {
    override fun createViewModel(): BaseViewModel {
        // Scoped to the activity, so fragments in the same activity get the same CleanViewModel
        // instance.
        return ViewModelProvider(this.requireActivity()).get(CleanViewModel::class.java)
    }

    override fun initView() {
        (this.viewModel as CleanViewModel).statusLiveData.observe(this, FragmentSwitchObserver(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
