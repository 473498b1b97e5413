package app.net.model

import app.refresh.coroutine.CleanViewModel
import app.refresh.coroutine.ScanStatus
import io.reactivex.rxjava3.functions.Consumer

/**
 * Marks the clean mode as done when a progress value arrives.
 */
class ProgressConsumer(private val fragment: CleanProgressFragment) : Consumer<Int> {
    override fun accept(t: Int) {
        (fragment.viewModel as CleanViewModel).modeLiveData.value = ScanStatus.done
    }
}
