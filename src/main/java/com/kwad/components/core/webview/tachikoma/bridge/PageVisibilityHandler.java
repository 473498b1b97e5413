/*
 * Links page visibility in both directions. A page call goes through the base and then notifies
 * the VisibilityListener, passing it this handler. setVisible sends a VisibilityParams event whose
 * state is 1 for visible and 2 for hidden. onDestroy runs the base cleanup and then drops the
 * listener.
 */
package com.kwad.components.core.webview.tachikoma.bridge;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;

import app.crypto.strings.Base64DecryptKt;

public final class PageVisibilityHandler extends JsEventHandler {
    private VisibilityListener listener;

    @KsJson
    public static class VisibilityParams extends BaseJsonModel {
        public int state;
    }

    public interface VisibilityListener {
        void onVisibleChanged(PageVisibilityHandler pageVisibilityHandler);
    }

    public final void setListener(VisibilityListener visibilityListener) {
        this.listener = visibilityListener;
    }

    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback callback) {
        super.handleJsCall(data, callback);
        VisibilityListener visibilityListener = this.listener;
        if (visibilityListener != null) {
            // Passes this handler, so the listener can answer with setVisible.
            visibilityListener.onVisibleChanged(this);
        }
    }

    public final void setVisible(boolean visible) {
        // For example, setVisible(false) sends state 2; this method never sends 0.
        int state = visible ? 1 : 2;
        VisibilityParams visibilityParams = new VisibilityParams();
        visibilityParams.state = state;
        sendEvent(visibilityParams);
    }

    @Override
    @NonNull
    public final String getKey() {
        return Base64DecryptKt.decryptBase64(new byte[]{}, 156);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleared so that page calls arriving after destroy do not reach the released listener.
        this.listener = null;
    }
}
