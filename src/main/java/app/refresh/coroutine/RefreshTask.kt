/*
 * Restarts a download-monitoring cycle on the given view model: cancels its previous job, launches
 * a fresh CountdownLambda in viewModelScope, then suspends while a new LifecycleDownloader runs.
 * SpeedMonitorCallback holds the continuation and resumes it; afterwards onResult receives true on
 * the main thread, whatever Boolean was resumed.
 */
package app.refresh.coroutine

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.core2.Logger2
import app.crypto.strings.Base64DecryptKt
import app.download.progress.CombinedProgressListener
import app.download.progress.LifecycleDownloader
import com.m.codec.StringDecoder
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RefreshTask(
    private val viewModel: CleanStatusViewModel,
    private val owner: LifecycleOwner,
    private val onResult: (Boolean) -> Unit
) {
    suspend fun run() {
        Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 120), StringDecoder.decodeString(byteArrayOf(), 227))
        
        // Cancelling the stored job first keeps a single countdown running for each view model
        // when run is called again.
        val oldJob = viewModel.job
        oldJob?.cancel()
        viewModel.job = viewModel.viewModelScope.launch {
            CountdownLambda(viewModel).invoke()
        }

        // Suspends until the listener resumes the continuation when the download ends
        suspendCoroutine<Boolean> { cont ->
            val url = Base64DecryptKt.decryptBase64(byteArrayOf(), 140)
            Logger2.logDebug(StringDecoder.decodeString(byteArrayOf(), 230), StringDecoder.decodeString(byteArrayOf(), 17) + url)
            
            // Disposes the downloader from any earlier run before a new one replaces it, so two
            // downloads never report into the same view model.
            viewModel.downloader?.dispose()
            
            // The Ref holders are shared mutable timestamps that the callback reads and updates
            // while progress arrives.
            val startTime = Ref.LongRef()
            startTime.element = System.currentTimeMillis()
            val lastUpdateTime = Ref.LongRef()
            val downloader = LifecycleDownloader(owner)

            val listener = SpeedMonitorCallback(startTime, lastUpdateTime, viewModel, cont)
            downloader.listener = listener
            downloader.restartPending.set(true)

            val progressTime = Ref.LongRef()
            val progressValue = Ref.LongRef()
            downloader.download(url, CombinedProgressListener(progressTime, progressValue, downloader))
            // Stored so the next run can dispose it.
            viewModel.downloader = downloader
        }

        withContext(Dispatchers.Main) {
            onResult(true)
        }
    }
}
