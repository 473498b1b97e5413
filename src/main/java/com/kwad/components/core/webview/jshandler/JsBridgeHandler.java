/*
 * Wraps one JSON model whose only field is an int type.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsBridgeHandler {

    @KsJson
    public static class JsBridgeModel extends BaseJsonModel {
        public int type;
    }
}
