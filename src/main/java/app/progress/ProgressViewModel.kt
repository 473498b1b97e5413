/*
 * Drives a progress bar while a fixed sequence of flow sources is awaited one at a time. loadAll
 * gets subscription factories from CountdownController and splits 100 into equal steps. For each
 * source it animates across that step, waits in awaitSource for the flow's first value, then sets
 * progress to the step's end. The animator field is replaced on every step and cancelled in
 * onCleared; the progress LiveData is the only output.
 */
package app.progress

import android.animation.ValueAnimator
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import app.crypto.strings.decryptBase64
import app.flow.CountdownController
import app.flow.FlowSubscription
import app.logging.Logger
import app.state.markers.BaseViewModel
import com.m.codec.StringDecoder
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.first

class ProgressViewModel : BaseViewModel() {

    private val maxProgress = 100f

    private val registry = CountdownController()

    fun logger(): Logger.Tagged = Logger.tag(StringDecoder.decodeString(byteArrayOf(), 237))

    private var animator: ValueAnimator? = null

    val progress = MutableLiveData<Float>(0f)

    /**
     * Listeners are removed before end(), so jumping the old animation to its final value writes
     * nothing to progress. Then a new animation runs from..to over duration ms.
     */
    private fun animateProgress(from: Float, to: Float, duration: Long) {
        animator?.removeAllUpdateListeners()
        animator?.end()

        animator = ValueAnimator.ofFloat(from, to).setDuration(duration)
        animator?.addUpdateListener { anim ->
            val newProgress = anim.animatedValue as? Float ?: return@addUpdateListener
            // The bar never moves backwards.
            if (newProgress > (progress.value ?: 0f)) {
                progress.value = newProgress
            }
        }
        animator?.start()
    }

    /**
     * A delay other than -1 caps the wait at that many milliseconds, and a timeout is only logged.
     * loadAll still moves on to the next source afterwards. A delay of -1 waits for the first
     * value with no limit.
     */
    private suspend fun awaitSource(subscription: FlowSubscription) {
        if (subscription.delayMillisCopy != -1L) {
            withTimeoutOrNull(subscription.delayMillisCopy) {
                val r = subscription.flowRef.first()
                logger().log(
                    StringDecoder.decodeString(byteArrayOf(), 177) + subscription.name +
                        StringDecoder.decodeString(byteArrayOf(), 93) + r
                )
            } ?: run {
                logger().log(
                    StringDecoder.decodeString(byteArrayOf(), 148) + subscription.name
                )
            }
        } else {
            val r = subscription.flowRef.first()
            logger().log(
                decryptBase64(byteArrayOf(), 210) + subscription.name +
                    decryptBase64(byteArrayOf(), 151) + r
            )
        }
    }

    suspend fun loadAll(fragment: Fragment): Boolean {
        val sources = ArrayList<() -> FlowSubscription>()
        sources.add(registry.createDefaultConfig())
        sources.add(registry.createResumeObserver(fragment.requireActivity()))
        // Three sources are added only when hasIntentExtra is false, giving 10 steps of 10 each
        // instead of 7 steps of about 14.29.
        if (!registry.hasIntentExtra(fragment.requireActivity())) {
            sources.add(registry.createFragmentConfig(fragment))
        }
        sources.add(registry.createNoopConfig())
        sources.add(registry.createSharedConfig())
        sources.add(registry.createContextConfig(fragment.requireContext()))
        sources.add(registry.createActivityConfig(fragment.requireActivity()))
        if (!registry.hasIntentExtra(fragment.requireActivity())) {
            sources.add(registry.createFragmentObserver(fragment))
            sources.add(registry.createRetryConfig(fragment.requireActivity()))
        }
        sources.add(registry.createActivityObserver(fragment.requireActivity()))

        val totalSteps = sources.size
        val stepSize = maxProgress / totalSteps
        var currentProgress = 0f

        for (sourceProvider in sources) {
            val subscription = sourceProvider()

            // Sources without a fixed delay animate their step over 15 seconds.
            val n =
                if (subscription.delayMillisCopy == -1L) 15000L else subscription.delayMillisCopy

            // A delay of 0 starts no animation, so the bar jumps at the step's end instead.
            if (n > 0) animateProgress(
                currentProgress,
                currentProgress + stepSize,
                n
            )

            logger().log(
                StringDecoder.decodeString(byteArrayOf(), 94) + subscription.name
            )
            awaitSource(subscription)
            logger().log(
                decryptBase64(byteArrayOf(), 170) + subscription.name
            )

            // A sticky source's first value is read again as a Boolean. False ends loading with
            // progress left at the last finished step.
            if (subscription.stickyFlag) {
                if (!(subscription.flowRef.first() as Boolean)) return false
            }

            currentProgress += stepSize
            // Clamps in case float rounding pushes the sum past 100.
            if (currentProgress > maxProgress) currentProgress = maxProgress
            progress.value = currentProgress
        }

        // Sets exactly 100 even when the summed steps fall slightly short.
        progress.value = maxProgress
        return true
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling stops further update callbacks once the ViewModel is cleared.
        animator?.cancel()
        animator = null
    }
}
