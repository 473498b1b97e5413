/*
 * Records the result of a fraud check sent by the web page onto the reward caller context. The
 * context is held through a weak reference, so this handler does not keep it alive. Each call
 * parses the JSON into FraudVerifyData and writes a state and a code to the context. Nothing is
 * returned to the page.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardCallerContext;
import com.kwad.components.ad.reward.model.RewardFraudVerifyRespInfo;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;

import java.lang.ref.WeakReference;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class FraudVerifyHandler implements WebViewHandler {
    private WeakReference<RewardCallerContext> adRef;

    public FraudVerifyHandler(WeakReference<RewardCallerContext> weakReference) {
        this.adRef = weakReference;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        RewardCallerContext rewardCallerContext = this.adRef != null ? this.adRef.get() : null;
        try {
            JSONObject json = new JSONObject(data);
            FraudVerifyData fraudVerifyData = new FraudVerifyData();
            fraudVerifyData.parseJson(json);
            // A fraud result sets state 3 and a non-fraud result sets state 2; for example,
            // isFraud() returning true gives 3. Any exception on this path, including one from a
            // null context or a null fraudInfo, is logged in the catch block.
            rewardCallerContext.fraudVerifyState = fraudVerifyData.fraudInfo.isFraud() ? 3 : 2;
            rewardCallerContext.fraudVerifyCode = fraudVerifyData.fraudInfo.getCode();
        } catch (Exception e) {
            Log2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 78);
    }

    @Override
    public final void onDestroy() {
    }

    @KsJson
    public static class FraudVerifyData extends BaseJsonModel {
        public RewardFraudVerifyRespInfo.FraudDataInfo fraudInfo;
    }
}
