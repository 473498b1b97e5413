/*
 * Counts down from 10 to 1, posting each value to the view model's countdown about once a second,
 * then logs and disposes the view model's downloader if one is set.
 */
package app.refresh.coroutine

import app.refresh.coroutine.CleanStatusViewModel
import app.core2.Logger2
import app.crypto.strings.decryptBase64
import com.m.codec.NativeStringDecoder
import kotlinx.coroutines.delay

internal class CountdownLambda(private val viewModel: CleanStatusViewModel) {
    suspend fun invoke() {
        var left = 10
        while (left > 0) {
            viewModel.countdown.postValue(left)
            delay(1000L)
            left--
        }

        Logger2.logDebug(decryptBase64(byteArrayOf(), 103), NativeStringDecoder.decodeString(byteArrayOf(), 58))

        viewModel.downloader?.dispose()
    }
}
