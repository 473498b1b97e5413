/*
 * Drives a looping install-prompt animation on a card. The start button fades out, the action
 * button grows from nothing to the container's measured size with its text scaled to match, a 1600
 * ms step follows, then the action button fades while the start button grows back. The constructor
 * looks up the three views once. start() builds the AnimatorSet lazily and attaches an end
 * listener that reposts the whole set on HandlerUtils after 1600 ms. pause() only stops the next
 * replay, while cancelAnimation() stops the set, detaches its listeners and drops any posted
 * replay.
 */
package com.kwad.components.ad.apkinfo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.widget.tailframe.appbar.AnimatorEndAdapter;
import com.kwad.sdk.R;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class ApkInstallAnimator {
    private View installContainer;
    /**
     * Stays null until start() finds a laid-out container, and is then reused for every later run.
     */
    @Nullable
    private Animator installAnimator;
    private Button installActionButton;
    private Button installStartButton;
    private View rootView;
    /**
     * Checked when a run ends; true suppresses scheduling the next replay but does not stop a run
     * in progress.
     */
    private boolean paused = false;
    /**
     * Created once on the first run end and reused, so removeCallbacks can find the same instance
     * that was posted.
     */
    private Runnable pendingRunnable;

    public ApkInstallAnimator(View view) {
        rootView = view;
        initView();
    }

    /**
     * The five steps run strictly one after another: 200 + 200 + 1600 + 200 + 200 = 2400 ms per
     * pass.
     */
    private static Animator createInstallAnimation(View shrinkView, View growView,
                                                   int endWidth, int endHeight,
                                                   long pulseDuration, long shrinkDuration) {
        AnimatorSet installAnimatorSet = new AnimatorSet();
        Animator shrinkAnimator = createFadeOutAnimator(shrinkView, 200L);
        Animator growAnimator = createSizeAnimator(growView, endWidth, endHeight, 200L);
        growAnimator.addListener(new AnimatorEndAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Once the action button has grown, the faded start button gets full opacity back
                // but is collapsed to 0x0. It takes no space now and is visible again when the
                // last step regrows it.
                shrinkView.setAlpha(1f);
                ViewGroup.LayoutParams layoutParams = shrinkView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                    shrinkView.setLayoutParams(layoutParams);
                }
            }
        });
        // Start and end values are both 1, so this step keeps the property at 1 for its 1600 ms.
        Animator pulseAnimator = ObjectAnimator.ofFloat(growView, NativeStringDecoder.decodeString(new byte[]{}, 3), 1f, 1f);

        pulseAnimator.setDuration(1600);
        Animator shrinkBackAnimator = createFadeOutAnimator(growView, 200L);
        Animator resetAnimator = createSizeAnimator(shrinkView, endWidth, endHeight, 200L);

        installAnimatorSet.playSequentially(shrinkAnimator, growAnimator, pulseAnimator, shrinkBackAnimator, resetAnimator);
        return installAnimatorSet;
    }

    private static Animator createFadeOutAnimator(View view, long duration) {
        ObjectAnimator fadeOutAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decryptBase64(new byte[]{}, 92), 1f, 0f);
        fadeOutAnimator.setDuration(duration);
        fadeOutAnimator.setInterpolator(PathInterpolatorCompat.create(0f, 0f, 0.58f, 1));
        return fadeOutAnimator;
    }

    private static Animator createSizeAnimator(View view, float targetWidth, float targetHeight, long duration) {
        // The width follows the height at the target's ratio. For a 300x100 target the ratio is 3,
        // so at a height of 50 the width is 150 and the text is at half its original size.
        float aspectRatio = targetWidth / targetHeight;
        ValueAnimator sizeAnimator = ValueAnimator.ofFloat(0, targetHeight);

        sizeAnimator.setDuration(duration);
        sizeAnimator.setInterpolator(PathInterpolatorCompat.create(0f, 0f, 0.58f, 1));
        float originalTextSize = view.getResources().getDimension(R.dimen.ksad_reward_apk_info_card_actionbar_text_size);

        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = (float) animation.getAnimatedValue();
                float width = aspectRatio * height;
                // Skips text scaling when the target height is zero, because the division would
                // not give a finite size.
                if (targetHeight != 0) {
                    float textSize = height / targetHeight * originalTextSize;
                    if (view instanceof TextView) {
                        TextView textView = (TextView) view;
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                    }
                }
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                if (layoutParams != null) {
                    // The float sizes are cast to int, which truncates fractional pixels on each
                    // frame.
                    layoutParams.height = (int) height;
                    layoutParams.width = (int) width;
                    view.setLayoutParams(layoutParams);
                }
            }
        });
        return sizeAnimator;
    }

    private void initView() {
        installActionButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_action);
        installStartButton = rootView.findViewById(R.id.ksad_reward_apk_info_install_start);
        installContainer = rootView.findViewById(R.id.ksad_reward_apk_info_install_container);
    }

    public void start() {
        Log2.debug(Base64DecryptKt.decryptBase64(new byte[]{}, 85), NativeStringDecoder.decodeString(new byte[]{}, 215));
        int height = installContainer.getHeight();
        int width = installContainer.getWidth();
        // Before layout the container reports zero size and there is nothing to grow toward, so
        // the call does nothing. It can be repeated once layout has happened.
        if (height == 0 || width == 0) {
            return;
        }
        if (installAnimator == null) {
            // The container size is captured only here, so later size changes do not reach an
            // existing animator.
            installAnimator = createInstallAnimation(installStartButton, installActionButton, width, height, 1600, 200);
            installAnimator.addListener(new AnimatorEndAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    if (paused) {
                        return;
                    }
                    // Replay the sequence after a delay until paused or cancelled.
                    if (pendingRunnable == null) {
                        pendingRunnable = new Runnable() {
                            @Override
                            public void run() {
                                animator.start();
                            }
                        };
                    }
                    HandlerUtils.postDelayed(pendingRunnable, null, 1600);
                }
            });
        }
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 4), new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 166)).append(installAnimator.isStarted()).toString());
        // Starts only an idle set. Calling this mid-run leaves that run alone and only clears the
        // paused flag, so the replay loop resumes.
        if (!installAnimator.isStarted()) {
            Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 55), NativeStringDecoder.decodeString(new byte[]{}, 86));
            installAnimator.start();
        }
        paused = false;
    }

    public void release() {
        cancelAnimation();
    }

    public void cancelAnimation() {
        if (installAnimator != null) {
            installAnimator.cancel();
            installAnimator.removeAllListeners();
            // paused is set after cancel(). cancel() can deliver onAnimationEnd to the replay
            // listener before its removal, and that callback may post a replay.
            paused = true;
        }
        // Running after the cancel above also drops any replay that the end callback posted during
        // cancellation.
        if (pendingRunnable != null) {
            HandlerUtils.removeCallbacks(pendingRunnable);
            pendingRunnable = null;
        }
    }

    public void pause() {
        // Lets the current pass finish; only the delayed restart is skipped.
        paused = true;
    }
}
