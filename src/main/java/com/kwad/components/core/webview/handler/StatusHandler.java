/*
 * Wraps one JSON model carrying a web view's status and load progress, both ints.
 */
package com.kwad.components.core.webview.handler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class StatusHandler {

    @KsJson
    public static class WebViewStatus extends BaseJsonModel {
        public int status;
        public int progress;
    }
}
