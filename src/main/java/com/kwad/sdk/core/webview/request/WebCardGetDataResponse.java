package com.kwad.sdk.core.webview.request;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The answer of a web card's data request, handed to the page: the response body. */
@KsJson
public final class WebCardGetDataResponse extends BaseJsonModel {
    public String data;
}
