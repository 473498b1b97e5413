/*
 * Plays a one-shot shake hint over a feed ad: a background and a hand icon grow in together, the
 * icon swings three times, then both fade and become GONE. startShake cancels any running sequence
 * and, once the icon view's queue runs, asks buildShakeAnimator for a chain of the enter, swing
 * and exit sets. The caller's listener hears the end from that chain, or is told directly when
 * nothing can be built. Views shown during the enter step are wired to whatever listener
 * setOnViewEventListener stored by then.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.core.animation.AnimationHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.common.ui.FullScreenUtils;
import com.kwad.sdk.detect.ContextHelper;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.widget.OnViewEventListener;
import com.kwad.sdk.widget.ViewEventHelper;
import com.m.codec.zXgq;

import oOOOo00O.O000OO0O.oOoo00oo.oooO0O0o.oooO0O0o.oooO0O0o;

public final class FeedShakeView extends FrameLayout {
    private ImageView iconView;
    private View bgView;

    /**
     * Holds the sequence last started by startShake so a later call can cancel it; null when
     * nothing could be built.
     */
    @Nullable
    private Animator animator;
    /**
     * Read when an enter animation starts, not when it is built, so the listener set before that
     * moment is the one attached to the shown views.
     */
    private OnViewEventListener viewEventListener;

    public FeedShakeView(@NonNull final Context context) {
        this(context, null);
    }

    private FeedShakeView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        this(context, null, 0);
    }

    private FeedShakeView(@NonNull final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, 0);

        init(context);
    }

    @MainThread
    public final void startShake(final AnimatorListenerAdapter listener) {
        // Cancelling first stops an already started sequence before a new one is built for the
        // same views.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Building is deferred to the icon view's queue so the view sizes, which the null checks
        // and the size-based start values rely on, are measured first.
        iconView.post(new AsyncTask() {
            @Override
            public final void doTask() {
                animator = buildShakeAnimator();
                if (animator != null) {
                    animator.addListener(listener);
                    animator.start();
                } else {
                    // When nothing can be built the listener is still sent onAnimationEnd, with a
                    // null animator, so callers waiting for the end are not left hanging.
                    listener.onAnimationEnd(null);
                }
            }
        });
    }

    public final void setOnViewEventListener(OnViewEventListener listener) {
        viewEventListener = listener;
    }

    private void init(Context context) {
        ContextHelper.inflate(context, R.layout.ksad_feed_shake, this);
        setClickable(false);
        bgView = findViewById(R.id.ksad_feed_shake_bg);
        // The icon is cast to ImageView, so the layout must declare this id as an ImageView or a
        // subclass.
        iconView = (ImageView) findViewById(R.id.ksad_feed_shake_icon);
    }

    /**
     * 构建icon(手)摆动动画
     */
    private Animator buildIconAnimator(View target, long pauseTime, float rotation) {
        if (target == null) {
            return null;
        }
        final Interpolator interpolator = PathInterpolatorCompat.create(0.22f, 0.59f, 0.36f, 1f);
        // The pivot is set on iconView using the target's size, which places it at the
        // bottom-right corner; the only caller passes iconView as the target.
        iconView.setPivotX(target.getWidth());
        iconView.setPivotY(target.getHeight());
        // Three identical steps, each built with the same interpolator, 100L and 16f, are chained
        // by playSequentially into one swing.
        final Animator iconAnim1 = AnimationHelper.createSequenceAnimator(target, interpolator, 100L, 16f);
        final Animator iconAnim2 = AnimationHelper.createSequenceAnimator(target, interpolator, 100L, 16f);
        final Animator iconAnim3 = AnimationHelper.createSequenceAnimator(target, interpolator, 100L, 16f);
        final AnimatorSet iconAnimatorSet = new AnimatorSet();
        iconAnimatorSet.playSequentially(iconAnim1, iconAnim2, iconAnim3);
        return iconAnimatorSet;
    }

    /**
     * 构建摆动效果
     * 1.进入
     * 2.手抖动
     * 3.退出
     */
    @Nullable
    private Animator buildShakeAnimator() {
        if (bgView == null || iconView == null) {
            return null;
        }
        // Width plus height is zero only when both are zero, as before layout; such views yield
        // null, and startShake then reports an immediate end.
        if (bgView.getWidth() + bgView.getHeight() == 0 || iconView.getWidth() + iconView.getHeight() == 0) {
            return null;
        }

        final Animator enterAnimatorSet = buildEnterAnimator();
        final Animator iconAnimator = buildIconAnimator(iconView, 100, 16f);
        final Animator exitAnimatorSet = buildExitAnimator();

        final AnimatorSet animatorSet = new AnimatorSet();
        // Enter, swing and exit run strictly one after another, so the exit fade starts only after
        // the third swing step finishes.
        animatorSet.playSequentially(enterAnimatorSet, iconAnimator, exitAnimatorSet);
        return animatorSet;
    }

    /**
     * 构建背景图片和手指图片进入动画
     */
    private Animator buildEnterAnimator() {
        // Start sizes are given in dp and converted to pixels: 128 dp for the background and 71.11
        // dp for the icon.
        final Animator bgAnimator = buildShowAnimator(bgView, FullScreenUtils.dip2px(getContext(), 128f));
        final Animator iconAnimator = buildShowAnimator(iconView, FullScreenUtils.dip2px(getContext(), 71.11f));

        final AnimatorSet enterAnimatorSet = new AnimatorSet();
        // The duration set on the AnimatorSet is applied to its children, so both show animations
        // run for 500 ms together.
        enterAnimatorSet.setDuration(500);
        enterAnimatorSet.playTogether(bgAnimator, iconAnimator);
        return enterAnimatorSet;
    }

    /**
     * 构建view显示动画，开始时将view设为可见并可点击
     *
     * @param target   需要进行动画的view
     * @param heightPx 起始尺寸(px)
     */
    private Animator buildShowAnimator(final View target, int heightPx) {
        if (target == null) {
            return null;
        }
        target.setPivotX(target.getWidth() / 2f);
        target.setPivotY(target.getHeight() / 2f);
        // The smaller side is the reference. For example, heightPx 256 on a 128×200 view gives
        // rate 256/128 = 2.0, so the first two properties go from 2.0 to 1 while the third goes
        // from 0 to 1.
        final float ratio = Math.min(target.getHeight(), target.getWidth());
        final float rate = heightPx / ratio;

        final ObjectAnimator firstAnimator = ObjectAnimator.ofFloat(target, oooO0O0o.oooO0O0o(new byte[]{}, 78), rate, 1f);
        final ObjectAnimator secondAnimator = ObjectAnimator.ofFloat(target, oooO0O0o.oooO0O0o(new byte[]{}, 109), rate, 1f);
        final ObjectAnimator thirdAnimator = ObjectAnimator.ofFloat(target, zXgq.oooO0O0o(new byte[]{}, 69), 0f, 1f);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(firstAnimator, secondAnimator, thirdAnimator);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Visibility, clickability and the event helper are applied at start rather than
                // at build time, so the views keep their previous state until the enter phase
                // actually runs.
                target.setVisibility(VISIBLE);
                target.setClickable(true);
                new ViewEventHelper(target, viewEventListener);
            }
        });
        return animatorSet;
    }

    /**
     * 构建背景图片和手指图片退出动画
     */
    private Animator buildExitAnimator() {
        final Animator bgAnimator = buildHideAnimator(bgView);
        final Animator iconAnimator = buildHideAnimator(iconView);

        final AnimatorSet exitAnimatorSet = new AnimatorSet();
        // Both hide sets run in parallel for 500 ms, so background and icon fade out together.
        exitAnimatorSet.setDuration(500);
        exitAnimatorSet.playTogether(bgAnimator, iconAnimator);
        return exitAnimatorSet;
    }

    /**
     * 构建view隐藏动画，结束时将view设为GONE
     *
     * @param target 需要进行动画的view
     */
    private Animator buildHideAnimator(final View target) {
        if (target == null) {
            return null;
        }
        final ObjectAnimator propertyAnimator = ObjectAnimator.ofFloat(target, zXgq.oooO0O0o(new byte[]{}, 170), 1f, 0f);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(propertyAnimator);
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                super.onAnimationEnd(animation);
                // Setting GONE once the fade ends removes the view from layout and touch handling,
                // so no invisible clickable area is left behind.
                target.setVisibility(GONE);
            }
        });
        return animatorSet;
    }
}
