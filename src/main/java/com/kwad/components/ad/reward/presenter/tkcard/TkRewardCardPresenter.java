/*
 * Hosts a reward-ad card rendered by the TK template engine inside a FrameLayout that onCreate
 * looks up. The container is shown only after a render succeeds and is hidden once a render fails,
 * and a later success does not show it again. The registered JS handlers let the template ask for
 * reward data, fire a callback, and report video start, error, end and progress events. Those
 * events are passed to the reward ad listener and the monitors. Skip-to-end and play-end both
 * finish through RewardPlayHelper.handleAdClick, and back presses go to the popup presenter when
 * one exists.
 */
package com.kwad.components.ad.reward.presenter.tkcard;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import com.kwad.components.ad.reward.page.BackPressHandleResult;
import com.kwad.components.ad.reward.presenter.RewardPlayHelper;
import com.kwad.components.core.webview.jshandler.RenderSizeHandler;
import com.kwad.components.core.webview.jshandler.TkVideoPlayHandler;
import com.kwad.components.core.webview.tachikoma.TKRenderFailReason;
import com.kwad.components.core.webview.tachikoma.TkJsHandler;
import com.kwad.components.core.webview.tachikoma.model.ErrorInfo;
import com.kwad.components.core.webview.tachikoma.model.ResultInfo;
import com.kwad.components.core.webview.tachikoma.model.TkModelInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

public class TkRewardCardPresenter extends TkRewardBasePresenter {

    private FrameLayout tkContainer;
    /**
     * Set on render failure and never cleared in this class, so a success callback that arrives
     * after a failure leaves the container hidden.
     */
    private boolean tkRenderFailed = false;

    private void setContainerVisible(boolean visible) {
        tkContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final boolean isTkLoadable() {
        return true;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // tkContainer stays null until this lookup, so onCreate must run before getTKContainer or
        // setContainerVisible; subclasses can pick another view by overriding getContainerId.
        tkContainer = (FrameLayout) findViewById(getContainerId());
    }

    @Override
    public final void bindTemplate(AdTemplate adTemplate) {
    }

    @IdRes
    public int getContainerId() {
        return R.id.ksad_js_reward_card;
    }

    @Override
    public String getTKReaderScene() {
        return Base64DecryptKt.decrypt(new byte[]{}, 65);
    }

    public final BackPressHandleResult handleBackPress() {
        // With no popup presenter the back press is reported as NOT_HANDLED instead of being
        // delegated.
        if (popupPresenter == null) {
            return BackPressHandleResult.NOT_HANDLED;
        }
        return popupPresenter.handleBackPress();
    }

    @Override
    public String getTkTemplateId() {
        return AdInfoHelper.getRewardCardTemplateId(callerContext.mAdTemplate);
    }

    @Override
    public FrameLayout getTKContainer() {
        return tkContainer;
    }

    // Render size is the screen size in dp
    @Override
    public final void fillRenderSize(RenderSizeHandler.SizeParams params) {
        float density = com.kwad.sdk.common.display.ScreenUtils.getDensity(getContext());
        float screenHeight = com.kwad.sdk.common.display.ScreenUtils.getScreenHeight(getContext());
        // Adding 0.5 before the int cast rounds to the nearest dp: a 1080 px wide screen at
        // density 2.75 gives 392.73 + 0.5, which truncates to 393.
        params.width = (int) (com.kwad.sdk.common.display.ScreenUtils.getScreenWidth(getContext()) / density + 0.5f);
        params.height = (int) (screenHeight / density + 0.5f);
    }

    @Override
    public final void onTkRenderSuccess() {
        super.onTkRenderSuccess();
        // Success only reveals the container if no failure has been recorded earlier.
        if (!tkRenderFailed) {
            setContainerVisible(true);
        }
    }

    @Override
    public final void onTkRenderFail(TKRenderFailReason reason) {
        super.onTkRenderFail(reason);
        com.kwad.components.ad.reward.monitor.RewardMonitor.reportTkRenderFail(mAdTemplate, reason);
        // The flag is set before hiding, so any onTkRenderSuccess that comes later skips showing
        // the container.
        tkRenderFailed = true;
        setContainerVisible(false);
    }

    @Override
    public final void onTkSkipToEnd(final ResultInfo resultInfo) {
        Log2.debug(NativeStringDecoder.decode(new byte[]{}, 137),
                Base64DecryptKt.decrypt(new byte[]{}, 135) + resultInfo.skipTime);
        // The listener call and the click handling run on the UI thread through HandlerUtils, not
        // on the thread that delivered the skip.
        HandlerUtils.postOnUiThread(new AsyncTask() {
            @Override
            public final void doTask() {
                if (callerContext != null && callerContext.rewardAdListener != null) {
                    // skipTime is scaled by 1000 before reaching the listener, so a skipTime of 5
                    // is passed as 5000.
                    long skipTackTimes = resultInfo.skipTime * 1000L;
                    callerContext.rewardAdListener.onVideoSkipToEnd(skipTackTimes);
                }
                // Runs even when the context or listener is null, so click handling happens on
                // every skip.
                RewardPlayHelper.handleAdClick(callerContext);
            }
        });
    }

    @Override
    public final void registerJsHandlers(JsHandlerRegistry handlers, JsBridgeContext jsContext) {
        super.registerJsHandlers(handlers, jsContext);

        handlers.registerHandler(createTkJsHandler());
        handlers.registerHandler(new com.kwad.components.core.webview.tachikoma.TkCallbackHandler(new com.kwad.components.core.webview.tachikoma.TkCallbackHandler.Listener() {
            @Override
            public final void onCallback() {
                com.kwad.components.ad.reward.model.RewardModelHelper.handleTkCallback(callerContext.mContext);
            }
        }));

        handlers.registerHandler(new TkVideoPlayHandler() {
            @Override
            public final void onPlayStart(ErrorInfo errorInfo) {
                super.onPlayStart(errorInfo);
                callerContext.rewardAdListener.onVideoPlayStart();
                com.kwad.components.ad.reward.monitor.RewardVideoMonitor.reportPlayStart(callerContext.monitorInfo, callerContext.mAdTemplate, callerContext.mPageEnterTime);
            }

            @Override
            public final void onPlayError(ErrorInfo errorInfo) {
                super.onPlayError(errorInfo);
                // The parsed reason is a long; the listener receives it narrowed to int, while the
                // video monitor receives the full long value.
                long errorReason = errorInfo.parseErrorReason();
                callerContext.rewardAdListener.onVideoPlayError(errorInfo.errorCode, (int) errorReason);
                com.kwad.components.ad.reward.monitor.RewardVideoMonitor.reportPlayError(callerContext.monitorInfo, callerContext.mAdTemplate, callerContext.videoPlayInfo,
                        errorInfo.errorCode, errorReason);
                com.kwad.components.ad.reward.monitor.RewardMonitor.reportPlayError(callerContext.monitorInfo, TkRewardCardPresenter.this.mAdTemplate);
            }

            @Override
            public final void onPlayEnd(ErrorInfo errorInfo) {
                super.onPlayEnd(errorInfo);
                callerContext.rewardAdListener.onVideoPlayEnd();
                // Resets the stored play time to -1 once playback ends; progress events are what
                // set it back to a real value.
                callerContext.mAdTemplate.setmCurPlayTime(-1L);
                RewardPlayHelper.handleAdClick(callerContext);
            }

            @Override
            public final void onPlayProgress(ErrorInfo errorInfo) {
                super.onPlayProgress(errorInfo);
                // Each progress event overwrites the template's current play time with the
                // duration carried in the event.
                callerContext.mAdTemplate.setmCurPlayTime(errorInfo.duration);
            }
        });
    }

    private TkJsHandler createTkJsHandler() {
        return new TkJsHandler() {
            @Override
            public final void handleJsCall(String tkName, @NonNull com.kwad.sdk.core.webview.callback.WebViewCallback callback) {
                super.handleJsCall(tkName, callback);
                // Each JS call builds a fresh TkModelInfo holding the current reward data and
                // hands it back through callback.onSuccess.
                TkModelInfo modelInfo = new TkModelInfo();
                modelInfo.rewardData = com.kwad.components.ad.reward.model.RewardModelHelper.getRewardData();
                callback.onSuccess(modelInfo);
            }
        };
    }
}
