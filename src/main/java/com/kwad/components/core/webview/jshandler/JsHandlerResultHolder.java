package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** What a page's method call hands over. */
public final class JsHandlerResultHolder {
    /** The call's parameters, as the page sends them. */
    @KsJson
    public static class JsHandlerParams extends BaseJsonModel {
        public int state;
    }
}
