/*
 * Wraps one JSON model of two ints: a type and an abFlag.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TypeInfoHandler {

    @KsJson
    public static class TypeInfo extends BaseJsonModel {
        public int type;
        public int abFlag;
    }
}
