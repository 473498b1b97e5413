package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** What a page's method call hands over. */
public final class JsHandlerResultHolder {
    /** The call's parameters, as the page sends them. */
    @KsJson
    public static class JsHandlerParams extends BaseJsonModel {
        public int state;
        public String data;
        public String callback;
        public String action;
    }

    @KsJson
    public static class JsCallResult extends BaseJsonModel {
        public int errorCode;
        public long extraValue;
        public int extraCode;
        public boolean extraFlag;
    }
}
