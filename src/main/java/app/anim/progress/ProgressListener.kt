/*
 * Drives a bound animation view from a ValueAnimator: each update frame copies the animated value
 * into that view's progress.
 */
package app.anim.progress

import android.animation.ValueAnimator
import app.main.feature.extra.anim.databinding.ProgressBinding

class ProgressListener(@JvmField val owner: ProgressViewModel) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val binding = owner.binding<ProgressBinding>()
        // The cast assumes the animator produces Float values; an animator of another value type
        // would throw here.
        binding.animationView.progress = animation.animatedValue as Float
    }

}
