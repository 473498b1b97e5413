package app.refresh.coroutine

import androidx.lifecycle.MutableLiveData
import app.viewmodel.BaseViewModel

/** The clean flow's state, shared by the host and its pages through the activity. */
class CleanViewModel : BaseViewModel() {
    /** The status that the host switches its page on; it opens on its first page. */
    val statusLiveData = MutableLiveData(ScanStatus.SCANNING)

    /** The status whose page the host shows. */
    var scanStatus: ScanStatus? = null

    /** The test page's mode. */
    var mode = ScanStatus.idle

    val modeLiveData = MutableLiveData<ScanStatus>()
}
