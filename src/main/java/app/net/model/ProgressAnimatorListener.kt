package app.net.model

import android.animation.ValueAnimator
import app.net.binding.ProgressItemBinding

internal class ProgressAnimatorListener(
    private val owner: CleanProgressFragment,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val floatValue = animation.animatedValue as Float
        (owner.binding as ProgressItemBinding).lottieView.setProgress(floatValue)
    }
}
