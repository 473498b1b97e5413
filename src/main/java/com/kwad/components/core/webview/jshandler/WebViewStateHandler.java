/*
 * A KsJson model that pairs an integer id with an integer status.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class WebViewStateHandler {

    @KsJson
    public static class WebViewState extends BaseJsonModel {
        public int id;
        public int status;
    }
}
