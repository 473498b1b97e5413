/*
 * A KsJson model whose only field is an integer state, read from or written to JSON.
 */
package com.kwad.components.core.webview.jshandler.state;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class JsHandlerParams extends BaseJsonModel {
    public int state;
}
