/*
 * Runs the shake-to-interact part of a splash ad. initView inflates or finds the shake layout and
 * makes the shake view clickable, then bindData builds a ShakeModel, fills the action text and
 * icon, attaches a TouchShakeDetector and registers this presenter as a splash listener. initView
 * must run before bindData, because bindData dereferences mShakeView before any null check. The
 * host drives the sensor through startShakeSensor, resumeShakeSensor and pauseShakeSensor. A
 * detected shake plays an animation, vibrates and pauses the sensor, and the ad click is reported,
 * with the acceleration, only once that animation ends.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.kwad.components.ad.splashscreen.ShakeModel;
import com.kwad.components.ad.splashscreen.SplashHost;
import com.kwad.components.ad.splashscreen.SplashListener;
import com.kwad.components.ad.splashscreen.widget.KsShakeView;
import com.kwad.components.core.dialog.AdDialog;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.ReportParamsBuilder;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdDataHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.sensor.ShakeListener;
import com.kwad.sdk.core.sensor.ShakeSensor;
import com.kwad.sdk.mvp.AdContext;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.kwad.sdk.widget.ShakeEventListener;
import com.kwad.sdk.widget.TouchShakeDetector;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.StringDecoder;
import app.core.log.util.LogHelper;

public final class ShakePresenter extends BasePresenter implements View.OnClickListener, SplashListener, ShakeListener, ShakeEventListener {
    private Vibrator mVibrator;
    private TextView mActionView;
    private ShakeSensor mShakeSensor;
    private ViewGroup mShakeRootView;
    private KsShakeView mShakeView;
    private ShakeModel mShakeModel;
    /**
     * Set in bindData from AdDataHelper.isCardClickable, so despite its name it only decides
     * whether onCardClick forwards a click.
     */
    private boolean shakeEnabled;
    /**
     * Taken in initView, and read by the posted task that fills mSplashHost.mElapsedTime.
     */
    private long mStartTime;

    @Override
    public final void onSkipCountdown(int i) {
    }

    @Override
    public final void onShake(double acceleration) {
        boolean isDialogShowing = AdDialog.isDialogShowing();
        // A shake is ignored while the config is disabled or any AdDialog is showing, and in that
        // case the sensor keeps running because pausing happens only inside this branch.
        if (mSplashHost.mConfig.isEnabled() && !isDialogShowing) {
            mShakeView.playShakeAnimation(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // The host is checked again here because this callback runs later, after the
                    // animation finishes.
                    if (mSplashHost != null) {
                        mSplashHost.performAdClickWithReport(1, getContext(), 157, 2, new SplashHost.ReportListener() {
                            @Override
                            public final void fillReportParams(@NonNull ReportParamsBuilder paramsBuilder) {
                                paramsBuilder.setAcceleration(acceleration);
                            }
                        });
                    }
                    mShakeView.startLoopAnimation();
                }
            });
            HandlerUtils.vibrate(this.getContext(), this.mVibrator);
            // Pausing right after the first accepted shake stops repeated shakes from firing more
            // clicks during the animation; only resumeShakeSensor turns the sensor back on.
            pauseShakeSensor();
        }
    }

    @Override
    public final void onActionClick(View view) {
        Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 160), StringDecoder.decode(new byte[]{}, 200) + view);
        // The click is forwarded only when the ad info marks the shake view as clickable; it uses
        // code 158, the same as onClick.
        if (AdInfoUtils.isShakeViewClickable(AdTemplateHelper.getAdInfo(((AdContext) mSplashHost).mAdTemplate))) {
            if (mSplashHost != null) {
                mSplashHost.performAdClick(1, getContext(), 158, 1);
            }
        }
    }

    @Override
    public final void onCardClick(View view) {
        LogHelper.appendAndLog(
                new StringBuilder(NativeStringDecoder.decodeString(new byte[]{}, 11)), this.shakeEnabled,
                NativeStringDecoder.decodeString(new byte[]{}, 219));
        // Card clicks count only when bindData found the card clickable.
        if (this.shakeEnabled) {
            if (this.mSplashHost != null) {
                this.mSplashHost.performAdClick(1, view.getContext(), 153, 1);
            }
        }
    }

    @Override
    public final void onAdImpression() {
        AdLogReporter.reportImpression(((AdContext) mSplashHost).mAdTemplate);
    }

    @Override
    public final void initView() {
        this.mStartTime = SystemClock.elapsedRealtime();
        // Posting to the root view delays the measurement until the view's message queue reaches
        // this task, so mElapsedTime spans from initView to that moment.
        getRootView().post(new AsyncTask() {
            @Override
            public final void doTask() {
                mSplashHost.mElapsedTime = SystemClock.elapsedRealtime() - mStartTime;
            }
        });
        Context context = getContext();
        if (context != null) {
            // With a null context mVibrator stays null, and that null is still passed to
            // HandlerUtils.vibrate on a shake.
            this.mVibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{}, 216));
        }
        ViewStub viewStub = findViewById(R.id.ksad_shake_layout);
        // On first use the stub is inflated; once inflated the stub is gone from the hierarchy, so
        // the already-inflated root is looked up by its own id.
        this.mShakeRootView = (ViewGroup) (viewStub != null ? viewStub.inflate() : findViewById(R.id.ksad_shake_root));
        this.mActionView = this.mShakeRootView.findViewById(R.id.ksad_shake_action);
        this.mShakeView = this.mShakeRootView.findViewById(R.id.ksad_shake_view);
        this.mShakeView.setOnClickListener(this);
    }

    @Override
    public final void setActionText(int interactType, String text) {
        if (this.mActionView == null) {
            return;
        }

        // Type 2 shows the text unchanged, and every other type gets a fixed prefix in front of
        // it.
        if (interactType == 2) {
            this.mActionView.setText(text);
        } else {
            this.mActionView.setText(StringDecoder.decode(new byte[]{}, 26) + text);
        }
    }

    @Override
    public final void bindData() {
        AdInfo adInfo = AdTemplateHelper.getAdInfo(((AdContext) mSplashHost).mAdTemplate);
        this.mShakeModel = ShakeModel.create(mSplashHost.mAdTemplate, adInfo, mSplashHost.mApkDownloadHelper, 2);
        this.shakeEnabled = AdDataHelper.isCardClickable(((AdContext) this.mSplashHost).mAdTemplate);
        // The detector is not kept in a field; it receives this presenter as its
        // ShakeEventListener, which is where onShakeFinished comes from.
        new TouchShakeDetector(mShakeView.getContext(), mShakeView, this);
        mSplashHost.addSplashListener(this);
        if (this.mActionView != null) {
            this.mActionView.setText(this.mShakeModel.getActionText());
        }
        if (this.mShakeView != null) {
            this.mShakeView.setIconType(this.mShakeModel.getShakeIconType());
        }
    }

    @Override
    public final void showShakeView() {
        if (this.mShakeRootView == null || this.mSplashHost == null) {
            return;
        }
        this.mShakeRootView.setVisibility(View.VISIBLE);
        // Showing the view is logged with action 185 to both the ad log and the event tracker.
        AdLogReporter.reportAction(((AdContext) this.mSplashHost).mAdTemplate, 185, null);
        com.kwad.components.core.webview.tachikoma.tracker.EventTracker.getInstance().track(185);
    }

    @Override
    public final void startShakeSensor() {
        float shakeSensitivity = AdInfoUtils.getShakeSensitivity(((AdContext) this.mSplashHost).mAdTemplate);
        // The first call creates the sensor and sets the listener, and later calls only change the
        // threshold. Neither path starts listening; resumeShakeSensor does that.
        if (this.mShakeSensor == null) {
            this.mShakeSensor = new ShakeSensor(shakeSensitivity);
            this.mShakeSensor.setListener(this);
        } else {
            this.mShakeSensor.setThreshold(shakeSensitivity);
        }
    }

    @Override
    public final void resumeShakeSensor() {
        if (this.mShakeSensor != null) {
            this.mShakeSensor.resume(getContext());
        }
    }

    @Override
    public final void pauseShakeSensor() {
        if (this.mShakeSensor != null) {
            this.mShakeSensor.pause(getContext());
        }
    }

    @Override
    public final void onShakeFinished() {
        // Posted to the view so the loop animation starts from the view's message queue rather
        // than inside the detector callback.
        this.mShakeView.post(new AsyncTask() {
            @Override
            public final void doTask() {
                mShakeView.startLoopAnimation();
            }
        });
    }

    @Override
    public final void onDetachSensor() {
        if (this.mShakeSensor != null) {
            this.mShakeSensor.pause(this.getContext());
        }
    }

    @Override
    public final void onClick(View view) {
        Log2.debug(StringDecoder.decode(new byte[]{}, 232), StringDecoder.decode(new byte[]{}, 135) + view);
        // Clicks from any other view are ignored, and the template is checked for null before its
        // ad info is read.
        if (view.equals(mShakeView)) {
            if (mSplashHost != null && ((AdContext) mSplashHost).mAdTemplate != null) {
                if (AdInfoUtils.isShakeViewClickable(AdTemplateHelper.getAdInfo(((AdContext) mSplashHost).mAdTemplate))) {
                    mSplashHost.performAdClick(1, getContext(), 158, 1);
                }
            }
        }
    }

    @Override
    public final void onUnbind() {
        super.onUnbind();
        Log2.debug(StringDecoder.decode(new byte[]{}, 116), NativeStringDecoder.decodeString(new byte[]{}, 248));
        if (this.mSplashHost != null) {
            // Removing the listener stops the host from calling back into an unbound presenter;
            // the animation is then stopped so it does not keep running.
            this.mSplashHost.removeSplashListener(this);
        }
        if (this.mShakeView != null) {
            this.mShakeView.stopAnimation();
        }
    }
}
