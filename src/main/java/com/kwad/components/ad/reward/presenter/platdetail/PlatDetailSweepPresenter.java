/*
 * Runs a staged animation over the reward ad's play view once playback reaches triggerTime: a
 * double pulse with a fading mask, then two sweep images rising up the screen, then a
 * pulse-and-hold loop that restarts itself. Each stage is started from the previous stage's end
 * listener through startOrDefer. startOrDefer parks the animator in pendingAnimator while the
 * unbound flag is set, and onMediaPlaying starts it again later. onCreate must run before onBind,
 * because onBind reads startSize for the sweep views' margin.
 */
package com.kwad.components.ad.reward.presenter.platdetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.view.animation.PathInterpolatorCompat;

import com.kwad.components.ad.reward.player.RewardPlayManager;
import com.kwad.components.ad.reward.presenter.BasePresenter;
import com.kwad.components.core.video.MediaPlayListener;
import com.kwad.sdk.R;
import com.kwad.sdk.common.ui.FullScreenUtils;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.utils.WaveSize;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public final class PlatDetailSweepPresenter extends BasePresenter {

    /**
     * Milliseconds; the pulse and loop sets use this value.
     */
    private final long pulseDuration = 1600;
    private final long sweepDuration = 3000;
    private final long holdDuration = 5000;
    private View maskView;
    private View sweepView1;
    private View sweepView2;
    private Animator pulseAnimator;
    private Animator sweepAnimator;
    private Animator loopAnimator;
    /**
     * Set by pause and by onUnbind, and cleared by play start and playing; startOrDefer reads it
     * to choose between starting now and deferring.
     */
    private boolean unbound = false;
    /**
     * Set when the sweep set starts, so the pulse's end listener does not start it a second time.
     */
    private boolean sweepStarted = false;
    /**
     * Holds only one animator, so a later deferral replaces an earlier one.
     */
    private Animator pendingAnimator = null;
    /**
     * Compared against the position given to onMediaPlayProgress, so it uses that value's units.
     */
    private long triggerTime = 3000;
    // 波浪起止尺寸
    private WaveSize startSize;
    private WaveSize endSize;

    private View playView;

    /**
     * The cubic curve has control points (0,0) and (0.58,1), so motion slows toward the end; the
     * pulse and wave sets share it.
     */
    private Interpolator interpolator = PathInterpolatorCompat.create(0.00f, 0.00f, 0.58f, 1.00f);

    private MediaPlayListener mediaListener = new MediaPlayListener() {
        // Kept per listener instance, so the chain starts at most once for this presenter, even if
        // later progress values cross triggerTime again.
        private boolean triggered = false;

        @Override
        public final void onMediaPlayProgress(long position, long totalDuration) {
            super.onMediaPlayProgress(position, totalDuration);
            if (position < triggerTime) {
                return;
            }
            if (!triggered) {
                triggered = true;
                startAnimations();
            }
        }

        @Override
        public final void onMediaPlayStart() {
            super.onMediaPlayStart();
            unbound = false;
            Log2.debug(Base64DecryptKt.decrypt(new byte[]{}, 127),
                    Base64DecryptKt.decrypt(new byte[]{}, 232));
        }

        @Override
        public final void onMediaPlaying() {
            super.onMediaPlaying();
            unbound = false;
            Log2.debug(NativeStringDecoder.decode(new byte[]{}, 165),
                    NativeStringDecoder.decode(new byte[]{}, 72));
            // Resumes whatever startOrDefer parked while paused or unbound; the isRunning check
            // avoids restarting an animator that is already running.
            if (pendingAnimator != null && !pendingAnimator.isRunning()) {
                pendingAnimator.start();
                pendingAnimator = null;
            }
        }

        @Override
        public final void onMediaPlayPaused() {
            super.onMediaPlayPaused();
            unbound = true;
            Log2.debug(NativeStringDecoder.decode(new byte[]{}, 205),
                    Base64DecryptKt.decrypt(new byte[]{}, 184));
        }
    };

    private Animator createPulseAnimator(View view, long duration) {
        // Five keyframes give two beats, 1 to 1.106 and back twice, within one duration; with 1600
        // ms each beat takes about 800 ms.
        float[] scale = new float[]{1.0f, 1.106f, 1.0f, 1.106f, 1.0f};
        ObjectAnimator pulseAnimator1 = ObjectAnimator.ofFloat(view, Base64DecryptKt.decrypt(new byte[]{}, 99), scale);
        ObjectAnimator pulseAnimator2 = ObjectAnimator.ofFloat(view, Base64DecryptKt.decrypt(new byte[]{}, 178), scale);
        AnimatorSet set = new AnimatorSet();
        // maskView stays null when onBind returned early because the play view already had a
        // parent.
        if (maskView != null) {
            // Goes from 0.2 to 0, starting at the 0.2 alpha that createMaskView gives the mask.
            ObjectAnimator maskAnimator = ObjectAnimator.ofFloat(maskView, NativeStringDecoder.decode(new byte[]{}, 79), new float[]{0.2f, 0.0f});
            set.playTogether(pulseAnimator1, pulseAnimator2, maskAnimator);
        } else {
            set.playTogether(pulseAnimator1, pulseAnimator2);
        }
        set.setDuration(duration);
        set.setInterpolator(interpolator);
        return set;
    }

    private Animator createSweepAnimator(View view1, View view2) {
        // wave1 starts at once, while wave2 waits behind a 300 ms step that animates from the
        // view's current value to 1.0, so the second image trails the first and the whole sweep
        // lasts about 3300 ms.
        Animator wave1 = createWaveAnimator(view1);
        Animator wave2 = createWaveAnimator(view2);
        ObjectAnimator prepare2 = ObjectAnimator.ofFloat(view2, Base64DecryptKt.decrypt(new byte[]{}, 69), new float[]{1.0f});
        prepare2.setDuration(300);
        AnimatorSet sequentially = new AnimatorSet();
        sequentially.playSequentially(prepare2, wave2);
        AnimatorSet together = new AnimatorSet();
        together.playTogether(wave1, sequentially);
        return together;
    }

    private Animator createWaveAnimator(View view) {
        // Fallback in case onCreate has not filled the sizes yet.
        if (startSize == null || endSize == null) {
            initWaveSizes();
        }
        // 计算波浪动画
        int screenHeight = FullScreenUtils.getScreenHeight(getContext());
        int averageTop = (endSize.getHeight() + startSize.getHeight()) / 2;
        // The view begins just below the bottom edge, so rising by the screen height plus the
        // average wave height carries it past the top; with a 1920 px screen and wave heights of
        // 200 and 400, the target is -(1920 + 300) = -2220.
        ObjectAnimator riseAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decrypt(new byte[]{}, 36),
                new float[]{(float) -(screenHeight + averageTop)});
        // Ratios between end and start size; for example, a 300 px start width and a 600 px end
        // width give 2.0.
        float wScale = endSize.getWidthF() / startSize.getWidthF();
        float hScale = endSize.getHeightF() / startSize.getHeightF();
        ObjectAnimator widthAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decrypt(new byte[]{}, 41), new float[]{1.0f, wScale});
        ObjectAnimator heightAnimator = ObjectAnimator.ofFloat(view, NativeStringDecoder.decode(new byte[]{}, 183), new float[]{1.0f, hScale});
        ObjectAnimator decayAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decrypt(new byte[]{}, 26), new float[]{1.0f, 0.8f});
        AnimatorSet set = new AnimatorSet();
        // Applies 3000 ms to all four child animators, so they finish together.
        set.setDuration(sweepDuration);
        set.playTogether(widthAnimator, heightAnimator, riseAnimator, decayAnimator);
        set.setInterpolator(interpolator);
        return set;
    }

    private View createSweepView(@DrawableRes int image, ViewGroup parent) {
        // Inflated without attaching, so onBind can add it with its own bottom-anchored layout
        // params.
        ImageView imageView = (ImageView) LayoutInflater.from(getContext()).inflate(
                R.layout.ksad_image_player_sweep, parent, false);
        imageView.setImageDrawable(getContext().getResources().getDrawable(image));
        return imageView;
    }

    private void initWaveSizes() {
        int sizeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.ksad_image_player_sweep_wave_width_start);
        int sizeHeight = getContext().getResources().getDimensionPixelSize(R.dimen.ksad_image_player_sweep_wave_height_start);
        startSize = new WaveSize(sizeWidth, sizeHeight);
        sizeWidth = getContext().getResources().getDimensionPixelSize(R.dimen.ksad_image_player_sweep_wave_width_end);
        sizeHeight = getContext().getResources().getDimensionPixelSize(R.dimen.ksad_image_player_sweep_wave_height_end);
        endSize = new WaveSize(sizeWidth, sizeHeight);
    }

    private View createMaskView() {
        // Not clickable, focusable or long-clickable, so it takes no clicks or focus while it
        // covers the screen.
        ImageView view = new ImageView(getContext());
        view.setClickable(false);
        view.setFocusable(false);
        view.setFocusableInTouchMode(false);
        view.setLongClickable(false);
        view.setBackgroundColor(Color.parseColor(NativeStringDecoder.decode(new byte[]{}, 250)));
        view.setAlpha(0.2f);
        return view;
    }

    private void startAnimations() {
        // All three sets are built before any listener is added, because each listener starts the
        // next stage's set.
        pulseAnimator = createPulseAnimator(playView, pulseDuration);
        sweepAnimator = createSweepAnimator(sweepView1, sweepView2);
        loopAnimator = createLoopAnimator(playView, pulseDuration);

        pulseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator p0) {
                super.onAnimationEnd(p0);
                // The mask only serves the first pulse, so it is removed here and the field is
                // cleared.
                removeFromParent(maskView);
                maskView = null;
                // make sure sweep animation run
                if (!sweepStarted) {
                    startOrDefer(sweepAnimator);
                }
            }
        });

        sweepAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationStart(Animator p0) {
                super.onAnimationStart(p0);
                sweepStarted = true;
            }

            @Override
            public final void onAnimationEnd(Animator p0) {
                super.onAnimationEnd(p0);
                // The loop starts before the finished sweep images are detached.
                startOrDefer(loopAnimator);
                // 清除
                removeFromParent(sweepView1);
                removeFromParent(sweepView2);
                sweepView1 = sweepView2 = null;
            }
        });

        loopAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator p0) {
                super.onAnimationEnd(p0);
                // Restarting from its own end callback repeats the loop for as long as
                // startOrDefer lets it start.
                startOrDefer(loopAnimator);
            }
        });

        startOrDefer(pulseAnimator);
    }

    private Animator createLoopAnimator(View view, long duration) {
        Animator pulse = createPulseAnimator(view, pulseDuration);
        ObjectAnimator holdAnimator = ObjectAnimator.ofFloat(view, Base64DecryptKt.decrypt(new byte[]{}, 232), new float[]{1.0f});
        holdAnimator.setDuration(holdDuration);
        AnimatorSet sequentially = new AnimatorSet();
        sequentially.playSequentially(pulse, holdAnimator);
        // The set's duration is applied to each child, so the pulse and the hold each run 1600 ms
        // and one cycle lasts 3200 ms.
        sequentially.setDuration(pulseDuration);
        return sequentially;
    }

    /**
     * Every stage start passes through here, so nothing starts while paused or unbound; the
     * deferred animator waits for onMediaPlaying.
     */
    private void startOrDefer(@NonNull Animator animator) {
        if (!unbound) {
            animator.start();
        } else {
            this.pendingAnimator = animator;
        }
    }

    private static void removeFromParent(View view) {
        // Accepts null or detached views, and logs any error from removal instead of throwing it.
        try {
            if (view == null || view.getParent() == null) {
                return;
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.removeView(view);
        } catch (Throwable throwable) {
            Log2.printStackTraceOnly(throwable);
        }
    }

    @Override
    public final void onBind() {
        super.onBind();
        // Registered first, so the progress trigger works even when the view setup below is
        // skipped.
        callerContext.playModule.addMediaPlayListener(mediaListener);
        RewardPlayManager playManager = callerContext.playModule.getPlayManager();
        playView = playManager.getPlayView(getContext());
        // If the play view is already attached, none of the mask or sweep views are added.
        if (playView.getParent() != null) {
            return;
        }
        FrameLayout root = (FrameLayout) findViewById(R.id.ksad_reward_play_layout);
        root.addView(playView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // A negative margin of the start wave height hides the sweep images below the bottom edge
        // until they rise; this needs startSize from onCreate.
        lp.bottomMargin = -startSize.getHeight();
        FrameLayout root1 = (FrameLayout) findViewById(R.id.ksad_root_container);
        // Added before the sweep views, so the sweeps are drawn above the mask.
        maskView = createMaskView();
        root1.addView(maskView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        sweepView1 = createSweepView(R.drawable.ksad_image_player_sweep1, root1);
        root1.addView(sweepView1, lp);
        sweepView2 = createSweepView(R.drawable.ksad_image_player_sweep2, root1);
        root1.addView(sweepView2, lp);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Fills startSize and endSize before onBind reads them.
        initWaveSizes();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        playView = null;
        RewardPlayManager playManager = callerContext.playModule.getPlayManager();
        // The play manager may be null here, so it is released only when present.
        if (playManager != null) {
            playManager.release();
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        // Set before cancelling, because cancel also runs each end listener; the next stage then
        // goes into pendingAnimator instead of starting.
        unbound = true;
        if (sweepAnimator != null) {
            sweepAnimator.cancel();
        }
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        if (loopAnimator != null) {
            loopAnimator.cancel();
        }
        // Removed so that progress and playing callbacks stop reaching this presenter after
        // unbind.
        callerContext.playModule.removeMediaPlayListener(mediaListener);
    }
}
