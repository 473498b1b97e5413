/*
 * Acts as the reward dialog's presenter, linking the dialog's web page to the reward flow. When
 * the page sends a reward result it is logged and forwarded to the dialog context. A state request
 * gets the current reward state right away and registers the callback for later updates.
 * createRenderDelegate captures the dialog context as taskGroup, and until that runs, both the
 * shown notice and reward dispatch do nothing.
 */
package com.kwad.components.ad.reward.popup;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.kwad.components.ad.reward.state2.RewardResultJsHandler;
import com.kwad.components.ad.reward.state2.RewardParams;
import com.kwad.components.ad.reward.state2.RewardResultListener;
import com.kwad.components.ad.reward.state2.RewardStateManager;
import com.kwad.components.core.webview.jshandler.WebViewResultCallback;
import com.kwad.components.core.webview.jshandler.WebViewResultListener;
import com.kwad.components.core.webview.tachikoma.TachikomaRenderDelegate;
import com.kwad.components.core.webview.tachikoma.dialog.TachikomaDialogPresenter;
import com.kwad.sdk.components.JsHandlerRegistry;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.model.WebViewConfig;
import com.kwad.sdk.core.logger.Log2;
import com.m.codec.NativeStringDecoder;

public final class RewardDialogJsHandler extends TachikomaDialogPresenter implements RewardDialogCallback {

    /**
     * Set only in createRenderDelegate; stays null until then.
     */
    private RewardDialogContext taskGroup;

    @Override
    public final void registerJsHandlers(JsHandlerRegistry components, JsBridgeContext webView) {
        super.registerJsHandlers(components, webView);

        // Page reward results reach the dialog context through dispatchReward, so they are dropped
        // if no render delegate has been created yet.
        components.registerHandler(new RewardResultJsHandler(new RewardResultListener() {
            @Override
            public final void onRewardResult(RewardParams param) {
                Log2.debug(NativeStringDecoder.decodeString(new byte[]{}, 5), NativeStringDecoder.decodeString(new byte[]{}, 138) + param.getRewardType());
                dispatchReward(param);
            }
        }));

        components.registerHandler(new WebViewResultCallback(new WebViewResultListener() {
            @Override
            public final void onResult(WebViewResultCallback callback, String param) {
                // Only one specific parameter value triggers a reply; any other value is ignored.
                if (TextUtils.equals(param, NativeStringDecoder.decodeString(new byte[]{}, 237))) {
                    // The current state is sent first, and the callback is then added as a
                    // listener so the page also gets later state changes.
                    callback.sendResult(RewardStateManager.getInstance().getOrCreateState());
                    RewardStateManager.getInstance().addListener(callback);
                }
            }
        }));
    }

    @Override
    public final void onPageShown(@Nullable WebViewConfig config) {
        super.onPageShown(config);
        // Both checks are needed because the caller context inside the dialog context can be null.
        if (taskGroup != null && taskGroup.getCallerContext() != null) {
            taskGroup.getCallerContext().playModule.onDialogShown();
        }
    }

    @Override
    public final TachikomaRenderDelegate createRenderDelegate() {
        // Assumes the dialog context is the RewardDialogContext created by RewardDialog; any other
        // type would fail this cast.
        taskGroup = (RewardDialogContext) dialogContext;
        return new RewardDialogRenderDelegate(taskGroup.getCallerContext(), taskGroup.durationMs, getContext());
    }

    public final void dispatchReward(RewardParams param) {
        if (taskGroup != null) {
            taskGroup.dispatchReward(param);
        }
    }
}
