/*
 * Holds two JSON models: a call result with a code, success flag, message and nested web view
 * params, and a result info with a status and an error message.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.model.WebViewParams;

public class JsResultHandler {

    @KsJson
    public static class JsResult extends BaseJsonModel {
        public int code;
        public boolean success;
        public String message;
        /**
         * Nested model; it stays null until set.
         */
        public WebViewParams params;
    }

    @KsJson
    public static class ResultInfo extends BaseJsonModel {
        public int status;
        public String errorMsg;
    }
}
