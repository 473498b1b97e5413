/*
 * Runs the slide-to-interact part of a splash ad. onBind reads the slide settings from the ad
 * info, inflates the slide path view and the combo view, and installs a touch listener on the path
 * view. A slide whose straight-line length in dp reaches convertDistance reports a click with its
 * style and distance. A touch inside the round button, or any touch when
 * SplashHost.isSlideAvailable allows it, reports a click with a different code. The screen bounds
 * used for that hit test are captured in posted tasks, and two flags keep the test off until both
 * tasks have run.
 */
package com.kwad.components.ad.splashscreen.presenter;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.components.ad.splashscreen.SplashHost;
import com.kwad.components.ad.splashscreen.download.AdDataTask;
import com.kwad.components.ad.splashscreen.widget.KsSlideHandView;
import com.kwad.components.ad.splashscreen.widget.KsSlideRoundView;
import com.kwad.components.ad.splashscreen.widget.KsSplashSlidePathView;
import com.kwad.components.core.action.download.ApkDownloadHelper;
import com.kwad.sdk.R;
import com.kwad.sdk.core.adlog.AdLogReporter;
import com.kwad.sdk.core.adlog.builder.ReportParamsBuilder;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.adinfo.AdInfoUtils;
import com.kwad.sdk.core.response.adinfo.AdTemplateHelper;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.mvp.AdContext;
import com.kwad.sdk.ui.utils.FullScreenUtils;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.StringDecoder;

public final class SlidePresenter extends SlideBasePresenter {
    private KsSplashSlidePathView mSlidePathView;
    private View mComboRootView;
    private ApkDownloadHelper mDownloadHelper;
    /**
     * Minimum slide length in dp, copied from the slide info in onBind.
     */
    private double mConvertDistance;
    private AdMatrixInfo.SplashSlideInfo mSlideInfo;

    private AdDataTask mSlideAdDataTask;
    private TextView mComboSubText;
    private KsSlideHandView mSlideHandView;
    private long mStartTime;
    private KsSlideRoundView mSlideRoundView;
    /**
     * The Start values hold the path view's screen origin; the Current values, width and height
     * hold the round view's screen bounds used for the hit test.
     */
    private float mSlideStartX, mSlideStartY, mSlideCurrentX, mSlideCurrentY, mSlideWidth,
            mSlideHeight;

    private AdInfo mAdInfo;

    /**
     * Set by the round view's posted task and mSizeReady by the path view's; onSlideTouch skips
     * the hit test until both are true.
     */
    private boolean mLocationReady = false;
    private boolean mSizeReady = false;

    @Override
    public final void onCreate() {
        super.onCreate();
        // Recorded at creation, so the elapsed time written later covers onCreate through the
        // first UI-thread pass after onBind.
        this.mStartTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onBind() {
        super.onBind();
        if (this.mSplashHost == null) {
            return;
        }
        this.mAdInfo = AdTemplateHelper.getAdInfo(((AdContext) this.mSplashHost).mAdTemplate);
        this.mDownloadHelper = this.mSplashHost.mApkDownloadHelper;
        // This chain assumes every nested object in the ad info is present.
        this.mSlideInfo = this.mAdInfo.adMatrixInfo.adDataV2.splashInfo.interactionInfo.slideInfo;
        this.mConvertDistance = this.mSlideInfo.convertDistance;
        ViewStub viewStub = this.findViewById(R.id.ksad_splash_slideTouchView);
        this.mSlidePathView = (KsSplashSlidePathView) (viewStub != null ? viewStub.inflate() : this.findViewById(R.id.ksad_splash_slideview_root));
        if (this.mSlidePathView != null) {
            this.mSlidePathView.setOnSlideTouchListener(new KsSplashSlidePathView.OnSlideTouchListener() {
                @Override
                public final void onSlideEnd(float startX, float startY, float endX, float endY) {
                    double xDistance = Math.pow(endX - startX, 2.0);
                    double yDistance = Math.pow(endY - startY, 2.0);
                    double touchDistance = Math.sqrt(xDistance + yDistance);
                    // For example, a slide from (0,0) to (300,400) px is 500 px long; if px2dip
                    // turns that into 200 dp and convertDistance is 150, the click fires with
                    // distance 200.
                    final float distanceDp = FullScreenUtils.px2dip(getPresenterContext(), (float) touchDistance);
                    if (distanceDp >= mConvertDistance) {
                        if (mSplashHost != null) {
                            mSplashHost.performAdClickWithReport(1, getPresenterContext(), 153, 2, new SplashHost.ReportListener() {
                                @Override
                                public final void fillReportParams(@NonNull ReportParamsBuilder paramsBuilder) {
                                    paramsBuilder.setStyle(mSlideInfo.style);
                                    paramsBuilder.setDistance((int) distanceDp);
                                }
                            });
                        }
                    }
                }

                @Override
                public final void onSlideTouch(MotionEvent motionEvent) {
                    // A touch that lands inside the round button counts as a completed slide
                    if (mLocationReady && mSizeReady) {
                        // Touch coordinates are relative to the path view, so adding its screen
                        // origin makes them comparable with the round view's screen bounds; a
                        // touch at (40,60) on a path view at (100,900) becomes (140,960).
                        float x = mSlideStartX + motionEvent.getX();
                        float y = mSlideStartY + motionEvent.getY();
                        // The bounds are inclusive, and the early return keeps a hit from being
                        // reported a second time by the check below.
                        if (x >= mSlideCurrentX && x <= mSlideCurrentX + mSlideWidth && y >= mSlideCurrentY && y <= mSlideCurrentY + mSlideHeight) {
                            reportSlideEnd();
                            return;
                        }
                    }

                    // Without a hit, or before the bounds are known, whether a touch counts
                    // depends only on isSlideAvailable.
                    if (SplashHost.isSlideAvailable(mAdInfo)) {
                        reportSlideEnd();
                    }
                }
            });

            // Posting delays getLocationOnScreen until the view has been laid out, so the origin
            // reflects its real position.
            mSlidePathView.post(new AsyncTask() {
                @Override
                public final void doTask() {
                    int[] location = new int[2];
                    mSlidePathView.getLocationOnScreen(location);
                    mSlideStartX = location[0];
                    mSlideStartY = location[1];
                    mSizeReady = true;
                }
            });
        }

        HandlerUtils.postOnUiThread(new AsyncTask() {
            @Override
            public final void doTask() {
                mSplashHost.mElapsedTime = SystemClock.elapsedRealtime() - mStartTime;
            }
        });
        this.initView();
        // Only download ads get a task that updates the combo sub text from download state.
        if (AdInfoHelper.isDownloadAd(this.mAdInfo)) {
            this.bindSlideTask();
        }

        this.showComboView();
        this.updateSlideHandViews();
    }

    private void initView() {
        ViewStub viewStub = findViewById(R.id.ksad_slide_combo_layout);

        this.mComboRootView = viewStub != null ? viewStub.inflate() : this.findViewById(R.id.ksad_slide_combo_root);

        this.mSlideHandView = this.findViewById(R.id.ksad_slide_combo_slide_hand);
        this.mComboSubText = this.findViewById(R.id.ksad_slide_combo_action_sub_text);
        this.mSlideRoundView = this.findViewById(R.id.ksad_slide_combo_round_bg);
        // mComboSubText is used without a null check, so the combo layout must contain this id.
        this.mComboSubText.setText(this.getComboText());

        // The round view's bounds are read after layout, for the same reason as the path view's
        // origin.
        this.mSlideRoundView.post(new AsyncTask() {
            @Override
            public final void doTask() {
                int[] location = new int[2];
                mSlideRoundView.getLocationOnScreen(location);
                mSlideCurrentX = location[0];
                mSlideCurrentY = location[1];
                mSlideWidth = mSlideRoundView.getWidth();
                mSlideHeight = mSlideRoundView.getHeight();
                mLocationReady = true;
            }
        });
    }

    private void updateSlideHandViews() {
        if (this.mSlideHandView != null) {
            this.mSlideHandView.playAnimation();
        }
        if (this.mSlideRoundView != null) {
            this.mSlideRoundView.playAnimation();
        }
    }

    @Nullable
    public final Context getPresenterContext() {
        // getContext may throw, and any throwable is only logged; after that the combo root's
        // context is used, and the result can still be null.
        Context context = null;
        try {
            context = this.getContext();
        } catch (Throwable e) {
            Log2.printStackTrace(e);
        }

        if (context != null) {
            return context;
        }
        if (this.mComboRootView != null) {
            return this.mComboRootView.getContext();
        }
        return context;
    }

    private void bindSlideTask() {
        // On a later bind the task is reused and only its template is replaced, so the download
        // listener is added only once.
        if (this.mSlideAdDataTask == null) {
            this.mSlideAdDataTask = new AdDataTask(this.getPresenterContext(), ((AdContext) this.mSplashHost).mAdTemplate) {
                @Override
                public final void onActionTextChanged(String text) {
                    mComboSubText.setText(text);
                }
            };
            this.mDownloadHelper.addDownloadListener(this.mSlideAdDataTask);
        } else {
            this.mSlideAdDataTask.setAdTemplate(((AdContext) this.mSplashHost).mAdTemplate);
        }
    }

    private void showComboView() {
        if (this.mComboRootView == null || this.mSplashHost == null) {
            return;
        }
        this.mComboRootView.setVisibility(View.VISIBLE);
        // Showing the combo view is logged with action 243 to both the ad log and the event
        // tracker.
        AdLogReporter.reportAction(((AdContext) this.mSplashHost).mAdTemplate, 243, null);
        com.kwad.components.core.webview.tachikoma.tracker.EventTracker.getInstance().track(243);
    }

    private void reportSlideEnd() {
        if (mSplashHost != null) {
            // This touch path reports code 53, while the distance path in onSlideEnd reports 153
            // with style and distance.
            mSplashHost.performAdClick(1, getPresenterContext(), 53, 2);
        }
    }

    private String getComboText() {
        try {
            // Uses the ad's combo text when it is non-empty, otherwise a fixed fallback; if
            // reading it throws, a different fixed string is returned.
            if (!TextUtils.isEmpty(AdInfoUtils.getSlideComboText(this.mAdInfo))) {
                return AdInfoUtils.getSlideComboText(this.mAdInfo);
            }
            return StringDecoder.decode(new byte[]{}, 250);
        } catch (Exception e) {
            return NativeStringDecoder.decodeString(new byte[]{}, 91);
        }
    }
}
