/*
 * Wraps one JSON model whose only field is a message string.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsMessageHandler {

    @KsJson
    public static class JsMessageInfo extends BaseJsonModel {
        public String message;
    }
}
