/*
 * Moves lottieView's progress on each animator frame; the cast needs the animator to produce Float
 * values.
 */
package app.net.model

import android.animation.ValueAnimator

internal class ProgressAnimatorListener(
    private val owner: CleanProgressFragment,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        owner.binding.lottieView.setProgress(floatValue)
    }
}
