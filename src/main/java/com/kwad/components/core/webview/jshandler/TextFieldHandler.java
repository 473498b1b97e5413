/*
 * Wraps one JSON model whose only field is a text string.
 */
package com.kwad.components.core.webview.jshandler;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

public class TextFieldHandler {

    @KsJson
    public static class TextFieldModel extends BaseJsonModel {
        public String text;
    }
}
