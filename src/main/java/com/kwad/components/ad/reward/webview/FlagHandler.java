/*
 * Reads a boolean enabled flag from the JSON of a bridge call and passes it to the overridable
 * onFlagResult hook on the UI thread. Subclasses override the hook. The base class keeps no state,
 * and onDestroy does nothing.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.jsbridge.WebViewCallback;
import com.kwad.sdk.core.webview.jsbridge.WebViewHandler;
import com.kwad.sdk.utils.AsyncTask;
import com.kwad.sdk.utils.HandlerUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public class FlagHandler implements WebViewHandler {
    @Override
    public final void handleJsCall(String data, @NonNull WebViewCallback jsCallback) {
        // Parsing happens inside the posted task, so both the parse and the hook run on the UI
        // thread, not on the thread the bridge called from.
        HandlerUtils.postOnUiThread(new AsyncTask() {
            @Override
            public final void doTask() {
                boolean enabled = false;
                try {
                    FlagData flagData = new FlagData();
                    flagData.parseJson(new JSONObject(data));
                    enabled = flagData.enabled;
                } catch (Exception e) {
                }
                onFlagResult(enabled);
            }
        });
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 18);
    }

    @Override
    public final void onDestroy() {

    }

    // Hook for subclasses, called on the UI thread; false when the data can't be parsed.
    public void onFlagResult(boolean enabled) {

    }

    @KsJson
    public static class FlagData extends BaseJsonModel {
        public boolean enabled;
    }
}
