/*
 * Wraps one JSON model whose only field is an int visibility.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class VisibilityHandler {

    @KsJson
    public static class VisibilityInfo extends BaseJsonModel {
        public int visibility;
    }
}
