/*
 * Polls TrafficStats device totals on a java.util.Timer and posts received and sent kilobytes per
 * period to a TimerHolder. start stores a new Timer on the holder that fires at once and then
 * every periodMillis; each run diffs against the holder's running totals, advances them, and posts
 * both deltas alone and as a list.
 */
package app.network.check

import android.net.TrafficStats
import app.crypto.strings.decryptBase64
import app.common.util.log.android.debug.Logger2
import com.m.codec.NativeStringDecoder
import java.util.Timer
import java.util.TimerTask

class TrafficTimerJob(
    private val viewModel: TimerHolder,
    private val periodMillis: Long,
) {

    fun start() {
        // Created once per start and reused, so every run posts the same list object.
        val samples = ArrayList<Double>()
        samples.add(0.0)
        samples.add(0.0)
        viewModel.timer = Timer()
        viewModel.timer?.schedule(object : TimerTask() {
            override fun run() {
                val rxBytes = TrafficStats.getTotalRxBytes()
                val rxBytesKB = rxBytes / 1024.0
                // With the counter at 1030 KB and rxTotal at 1000, this gives 30, and rxTotal
                // becomes 1030.
                val receiveSpeed = rxBytesKB - viewModel.rxTotal
                viewModel.rxTotal += receiveSpeed
                viewModel.rxSpeed.postValue(receiveSpeed)
                Logger2.log(decryptBase64(byteArrayOf(), 1), NativeStringDecoder.decodeString(byteArrayOf(), 170) + receiveSpeed);

                val txBytes = TrafficStats.getTotalTxBytes()
                val txBytesKB = txBytes / 1024.0
                val sendSpeed = txBytesKB - viewModel.txTotal
                viewModel.txTotal += sendSpeed
                viewModel.txSpeed.postValue(sendSpeed)

                samples[0] = receiveSpeed
                samples[1] = sendSpeed
                viewModel.samples.postValue(samples)
                Logger2.log(NativeStringDecoder.decodeString(byteArrayOf(), 109), NativeStringDecoder.decodeString(byteArrayOf(), 98) + sendSpeed);
            }

        }, 0L, periodMillis)
    }
}
