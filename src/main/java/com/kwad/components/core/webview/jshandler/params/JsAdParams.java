/*
 * A KsJson model that carries an ad's creative id as a long and its style as an int.
 */
package com.kwad.components.core.webview.jshandler.params;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class JsAdParams extends BaseJsonModel {
    public long creativeId;
    public int adStyle;
}
