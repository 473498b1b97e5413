/*
 * Handles a bridge call from the web page that asks to open an ad page. The call's JSON is parsed
 * into LaunchData, and its openLandingPage flag decides the result: either the reward flow's end
 * card is shown or the ad's web view activity is launched. The context, template and caller
 * context are captured at construction and dropped in onDestroy, so calls are expected only before
 * destruction.
 */
package com.kwad.components.ad.reward.webview;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.presenter.RewardPlayHelper;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdWebPageHandler implements WebViewHandler {
    private RewardCallerContext adPresenter;
    private AdTemplate mAdTemplate;
    private Context mContext;

    public AdWebPageHandler(Context context, RewardCallerContext rewardCallerContext) {
        this.mContext = context;
        this.mAdTemplate = rewardCallerContext.mAdTemplate;
        this.adPresenter = rewardCallerContext;
    }

    private void launchPage(LaunchData launchData) {
        // When the flag is true, RewardPlayHelper shows the end card. When it is false, or left
        // unset by parsing so it keeps its default of false, the web page activity opens with the
        // stored template.
        if (launchData.openLandingPage) {
            RewardPlayHelper.showEndCard(this.adPresenter);
        } else {
            AdWebViewActivityProxy.launch(this.mContext, this.mAdTemplate);
        }
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        try {
            JSONObject json = new JSONObject(data);
            LaunchData launchData = new LaunchData();
            launchData.parseJson(json);
            launchPage(launchData);
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 37);
    }

    @Override
    public final void onDestroy() {
        this.adPresenter = null;
        this.mContext = null;
        this.mAdTemplate = null;
    }

    @KsJson
    public static class LaunchData extends BaseJsonModel {
        public boolean openLandingPage;
    }
}
