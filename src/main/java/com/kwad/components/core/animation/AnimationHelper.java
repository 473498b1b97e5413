/*
 * Builds ready-made Android animators for views: a single float tween, a six-step back-and-forth
 * sequence, layout-height and integer translation tweens, and a fade that also switches
 * visibility. Each factory returns a new animator that has not been started, so the caller decides
 * when to run it. The height tween and its listeners all write through setViewHeight, which
 * replaces the view's layout params.
 */
package com.kwad.components.core.animation;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.m.codec.NativeStringDecoder;

public final class AnimationHelper {
    /**
     * Returns null for a null view. Otherwise it tweens one float property, named by a decoded
     * string, from `from` to `to` over 300 ms on the ease-out curve (0, 0, 0.58, 1).
     */
    public static Animator createFloatAnimator(View view, @Nullable Interpolator interpolator, float from, float to) {
        if (view == null) {
            return null;
        }
        Interpolator timeInterpolator = PathInterpolatorCompat.create(0.0f, 0.0f, 0.58f, 1.0f);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, decryptBase64(new byte[]{}, 175),
                new float[]{from, to});
        animator.setDuration(300);
        animator.setInterpolator(timeInterpolator);
        return animator;
    }

    /**
     * playSequentially starts each of the six animators when the one before it ends. The total
     * length is 300 + 8 × offsetDelay ms; for example, offsetDelay 50 gives 300 + 50 + 3 × 100 +
     * 50 = 700 ms. This method has no null check on the view.
     */
    public static Animator createSequenceAnimator(View view, @Nullable Interpolator interpolator,
            long offsetDelay, float d) {
        AnimatorSet animatorSet = new AnimatorSet();
        // A null interpolator falls back to the curve (0.22, 0.59, 0.36, 1), and only the first
        // and third swings use it.
        if (interpolator == null) {
            interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1.0f);
        }

        final int MAX_DELAY = 300;

        // This step runs from 1.0 to 1.0, so the value never changes. It only holds the sequence
        // for 300 ms before any movement.
        ObjectAnimator initialScale = ObjectAnimator.ofFloat(view,
                decryptBase64(new byte[]{}, 27), new float[]{1.0f, 1.0f});
        initialScale.setDuration(MAX_DELAY);

        // The values chain end to start: 0 → d, d → −d, −d → d, d → −d, −d → 0. Each swing covers
        // 2d, so it gets twice the duration of the first and last steps.
        ObjectAnimator leftShift = ObjectAnimator.ofFloat(view,
                NativeStringDecoder.decode(new byte[]{}, 93), new float[]{0.0f, d});
        leftShift.setDuration(offsetDelay);

        ObjectAnimator shake1 = ObjectAnimator.ofFloat(view,
                NativeStringDecoder.decode(new byte[]{}, 139), new float[]{d, -d});
        shake1.setDuration(2 * offsetDelay);
        shake1.setInterpolator(interpolator);

        ObjectAnimator shake2 = ObjectAnimator.ofFloat(view,
                decryptBase64(new byte[]{}, 107), new float[]{-d, d});
        shake2.setDuration(2 * offsetDelay);

        ObjectAnimator shake3 = ObjectAnimator.ofFloat(view,
                NativeStringDecoder.decode(new byte[]{}, 105), new float[]{d, -d});
        shake3.setDuration(2 * offsetDelay);
        shake3.setInterpolator(interpolator);

        ObjectAnimator reset = ObjectAnimator.ofFloat(view,
                decryptBase64(new byte[]{}, 23), new float[]{-d, 0.0f});
        reset.setDuration(offsetDelay);

        animatorSet.playSequentially(
                initialScale, leftShift, shake1, shake2, shake3, reset);
        return animatorSet;
    }

    /**
     * The height is set to startHeight at once, before the animator runs, so the view jumps there
     * even if the animator is never started.
     */
    public static ValueAnimator createHeightAnimator(final View view, int startHeight, final int endHeight) {
        setViewHeight(view, startHeight);
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, endHeight);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                applyHeight(view, ((Integer) animation.getAnimatedValue()));
            }
        });
        // End and cancel both apply endHeight, so a cancelled run still leaves the view at its
        // final height instead of a middle frame.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                applyHeight(view, endHeight);
            }


            @Override
            public final void onAnimationCancel(Animator animator) {
                applyHeight(view, endHeight);
            }
        });
        return valueAnimator;
    }

    /**
     * ValueAnimator.ofInt is reached through the ObjectAnimator class, so there is no target. The
     * listener applies whole-number values to translationY, and no duration is set.
     */
    public static ValueAnimator createTranslationYAnimator(final View view, int form, int to) {
        ValueAnimator valueAnimator = ObjectAnimator.ofInt(form, to);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                view.setTranslationY(((Integer) animation.getAnimatedValue()).intValue());
            }
        });
        return valueAnimator;
    }

    /**
     * Fade-in runs alpha 0 → 1 and fade-out runs 1 → 0, over 300 ms on the curve (0.45, 0, 0.6,
     * 1).
     */
    public static ValueAnimator createAlphaAnimator(final View view, final boolean fadeIn) {
        float start;
        float end;
        if (fadeIn) {
            start = 0.0f;
        } else {
            start = 1.0f;
        }
        if (fadeIn) {
            end = 1.0f;
        } else {
            end = 0.0f;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end);
        Interpolator timeInterpolator = PathInterpolatorCompat
                .create(0.45f, 0.0f, 0.6f, 1.0f);
        valueAnimator.setInterpolator(timeInterpolator);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public final void onAnimationUpdate(ValueAnimator animation) {
                view.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {

            // A fade-in sets alpha to 0 before making the view visible, so the first frame does
            // not flash at the old alpha.
            @Override
            public final void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!fadeIn) {
                    view.setAlpha(0.0f);
                    view.setVisibility(View.GONE);
                }
            }
        });
        return valueAnimator;
    }

    /**
     * The view must already have LayoutParams, because getLayoutParams returns null until params
     * are set and the height assignment would then throw.
     */
    private static void setViewHeight(View view, int i) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = i;
        view.setLayoutParams(layoutParams);
    }

    public static void applyHeight(View view, int height) {
        setViewHeight(view, height);
    }
}
