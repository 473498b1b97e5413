/*
 * A JSON model with no fields of its own; WebViewParams uses it as the type of extra.
 */
package com.kwad.sdk.core.webview.data.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class WebViewExtra extends BaseJsonModel {
}
