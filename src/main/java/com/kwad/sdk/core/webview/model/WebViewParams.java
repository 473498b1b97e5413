package com.kwad.sdk.core.webview.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The click settings of a web page config. */
@KsJson
public class WebViewParams extends BaseJsonModel {
}
