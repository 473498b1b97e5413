/*
 * Shows an action button that resets the shared CleanViewModel status to IDLE, then registers the
 * wrapped activity with the store from SettingsHolder. The view model comes from the activity
 * scope, so the reset reaches observers in other fragments of that activity.
 */
package app.net.model

import androidx.lifecycle.ViewModelProvider
import app.databinding.impl.lifecycle.observer.ActivityWrapper
import app.databinding.impl.lifecycle.observer.SettingsHolder
import app.net.binding.CounterBinding
import app.refresh.coroutine.CleanViewModel
import app.refresh.coroutine.ScanStatus
import app.ui.base.BindingFragment
import app.ui.util.setOnClick
import app.viewmodel.BaseViewModel
import com.dlsj.mfwfyjl.R

class ProgressFragment : BindingFragment<CounterBinding, BaseViewModel>(R.layout.pny) {
    override fun createViewModel(): BaseViewModel {
        return ViewModelProvider(this.requireActivity()).get(CleanViewModel::class.java)
    }

    override fun initView() {
        val actionText = this.binding.actionText
        actionText.setOnClick {
            val cleanViewModel = this.viewModel as CleanViewModel
            // setValue notifies active observers before returning, so they see IDLE before the
            // registration call runs.
            cleanViewModel.statusLiveData.setValue(ScanStatus.IDLE)
            val fragment = this@ProgressFragment
            val fallbackName = SettingsHolder.fallbackName
            val secondValue = SettingsHolder.secondValue
            val context = fragment.requireActivity()
            val activityWrapper = ActivityWrapper(context)
            val intent = EmptyModule()
            val bridge = SettingsHolder.getStore()
            // When no store is set, registration is skipped, but the status reset above has
            // already happened.
            if (bridge != null) {
                bridge.register(fallbackName, secondValue, activityWrapper, null, intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
