package app.refresh.coroutine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.progress.LifecycleDownloader
import app.download.progress.TaggedValue
import kotlinx.coroutines.Job

/** The state of a speed test: its download, the seconds left, the speeds measured. */
class CleanStatusViewModel : ViewModel() {
    companion object {
        /** How long the test may wait for its download, as CountdownLambda counts it. */
        const val PENDING_MAX_SECONDS = 10
    }

    var job: Job? = null

    val _pendingSecondsLeft = MutableLiveData<Int>()

    val countdown = MutableLiveData<Int>()

    var downloader: LifecycleDownloader? = null

    var maxSpeed = 0L

    val speed = MutableLiveData<TaggedValue<Long>>()

    var running = false
}
