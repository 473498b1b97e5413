/*
 * Sends a boolean status to the JS side as an event, under the key from getKey, with StatusData
 * carrying the status as an integer.
 */
package com.kwad.components.ad.reward.webview;

import androidx.annotation.NonNull;

import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.tachikoma.bridge.JsEventHandler;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.m.codec.NativeStringDecoder;

public final class StatusHandler extends JsEventHandler {
    public final void sendStatus(boolean status) {
        StatusData statusData = new StatusData();
        // The page receives 1 for true and 0 for false; for example, sendStatus(true) sends status
        // 1.
        statusData.status = status ? 1 : 0;
        sendEvent(statusData);
    }

    @Override
    @NonNull
    public final String getKey() {
        return NativeStringDecoder.decodeString(new byte[]{}, 16);
    }

    @KsJson
    public static class StatusData extends BaseJsonModel {
        public int status;
    }
}
