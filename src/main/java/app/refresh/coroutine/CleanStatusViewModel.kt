package app.refresh.coroutine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.download.progress.LifecycleDownloader
import app.download.progress.TaggedValue
import app.net.event.Event
import kotlinx.coroutines.Job

/** The state of a speed test: its download, the seconds left, the speeds measured. */
class CleanStatusViewModel : ViewModel() {
    var job: Job? = null

    val countdown = MutableLiveData<Int>()

    var downloader: LifecycleDownloader? = null

    var maxSpeed = 0L

    val speed = MutableLiveData<TaggedValue<Long>>()

    var running = false

    /** The speed (bytes a second) that fills the test page's progress. */
    val totalBytes = 100_000_000L

    val resultLiveData = MutableLiveData<Event<Long>>()
}
