package app.net.model

import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.net.binding.ProgressItemBinding
import app.refresh.coroutine.CleanStatusViewModel
import app.refresh.coroutine.CleanViewModel
import app.refresh.coroutine.RefreshTask
import app.refresh.coroutine.ScanStatus
import app.ui.base.BindingFragment
import app.viewmodel.BaseViewModel
import com.dlsj.mfwfyjl.R
import kotlinx.coroutines.launch

/**
 * Real-time file handler screen
 */
class CleanProgressFragment : BindingFragment<ProgressItemBinding, BaseViewModel>(R.layout.fog) {

    /**
     * The viewModel associated with this instance contains real-time information.
     */
    val statusModel by viewModels<CleanStatusViewModel>()

    val progressAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000L
        interpolator = AccelerateInterpolator()
        repeatMode = ValueAnimator.REVERSE
        repeatCount = 1
    }

    /**
     * Invoked when the View that is returned from `onCreateView()`
     * is being released by the system.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
    /**
     * Sets up the observers and toggles the refresh.
     */
    override fun initView() {
        progressAnimator.addUpdateListener(ProgressAnimatorListener(this))
        // Start from the idle mode.
        requireCleanModel().mode = ScanStatus.idle

        val context = binding.root.context

        statusModel.speed.observe(viewLifecycleOwner, SizeObserver(this, context))

        requireCleanModel().modeLiveData.observe(this, LoadStateObserver(this))

        statusModel.countdown.observe(this, CounterTextObserver(this))

        val model = statusModel
        val owner = viewLifecycleOwner
        val onResult: (Boolean) -> Unit = {
            if (it) {
                requireCleanModel().mode = ScanStatus.loadMode
                requireCleanModel().modeLiveData.value = ScanStatus.loadMode
            } else {
                requireCleanModel().modeLiveData.value = ScanStatus.done
            }
        }
        // Each call switches the refresh on or off.
        model.running = !model.running
        model.job?.cancel()
        if (model.running) {
            model.viewModelScope.launch { RefreshTask(model, owner, onResult).run() }.start()
        } else {
            model.downloader?.dispose()
            onResult(false)
        }
    }
    /**
     * The clean view model is scoped to the hosting activity.
     */
    override fun createViewModel(): BaseViewModel =
        ViewModelProvider(requireActivity()).get(CleanViewModel::class.java)

    private fun requireCleanModel() = viewModel as CleanViewModel

    companion object {
        const val INITIAL_MODE = 0
    }
}
