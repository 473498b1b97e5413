/*
 * On a FINISHED status, opens a SizeSummaryFragment built from the status model's maxSpeed and
 * current result, and sends its result to ProgressConsumer.
 */
package app.net.model

import androidx.lifecycle.Observer
import app.crypto.strings.decryptBase64
import app.refresh.coroutine.ScanStatus

internal class LoadStateObserver(
    private val owner: CleanProgressFragment,
) : Observer<ScanStatus> {
    override fun onChanged(status: ScanStatus?) {
        val sts = status ?: return
        if (sts === ScanStatus.FINISHED) {
            val scanId = owner.statusModel.maxSpeed
            val long = owner.statusModel.resultLiveData
                .getValue()?.value ?: 0L
            SizeSummaryFragment(scanId, long)
                .showForResult(
                    owner.childFragmentManager,
                    decryptBase64(byteArrayOf(), 24),
                ).subscribe(ProgressConsumer(owner))
        }
    }
}
