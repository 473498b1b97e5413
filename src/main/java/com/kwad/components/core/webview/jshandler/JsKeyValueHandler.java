/*
 * Wraps one JSON model of a single string key and its string value.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class JsKeyValueHandler {

    @KsJson
    public static class KeyValuePair extends BaseJsonModel {
        public String value;
        public String key;
    }
}
