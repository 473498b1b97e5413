/*
 * Opens an ad landing page on the page's request. The call's JSON may carry an embedded ad
 * template as a JSON string. If that template yields any ad info, it is launched; otherwise the
 * template bound at construction is used. The launch goes through AdLauncher with the WebView's
 * context, forcing the jump and skipping confirmation.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.kwad.components.core.ad.launch.AdLauncher;
import com.kwad.sdk.core.logger.Log2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.WebViewHost;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class LandingPageHandler implements WebViewHandler {
    public final WebViewHost host;
    private AdTemplate mAdTemplate;

    public LandingPageHandler(@NonNull WebViewHost webViewHost, @NonNull AdTemplate adTemplate) {
        this.host = webViewHost;
        this.mAdTemplate = adTemplate;
    }

    private void openLandingPage(AdTemplate adTemplate) {
        // This flags the template object itself, so the bound template stays flagged for later
        // launches too.
        adTemplate.mIsForceJumpLandingPage = true;
        // Uses host.webView's context, so the host must hold a WebView before any call reaches
        // here.
        AdLauncher.launch(new AdLauncher.Builder(this.host.webView.getContext()).setAdTemplate(adTemplate).setLaunchType(1).setForceLaunch(true).setFromWebView(true).setShowConfirm(false));
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        try {
            JSONObject json = new JSONObject(data);
            AdTemplate adTemplate = new AdTemplate();
            if (json.has(NativeStringDecoder.decodeString(new byte[]{}, 49))) {
                String templateJson = json.getString(Base64DecryptKt.decryptBase64(new byte[]{}, 248));
                // Malformed embedded JSON throws here, and the catch below then skips both the
                // launch and the reply.
                adTemplate.parseJson(new JSONObject(templateJson));
            }
            // Falls back to the bound template when the request carries no ad info.
            if (adTemplate.adInfoList.size() != 0) {
                openLandingPage(adTemplate);
            } else {
                openLandingPage(this.mAdTemplate);
            }
            // The reply is sent only after launch returns; any exception before this point leaves
            // the callback unanswered.
            callback.onSuccess(null);
        } catch (Exception e) {
            Log2.printStackTrace(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 173);
    }

    @Override
    public final void onDestroy() {
    }
}
