package com.kwad.sdk.core.webview.cache.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** Four texts of a cached web page. */
@KsJson
public class TextInfo extends BaseJsonModel {
    public String text1;
    public String text2;
    public String text3;
    public String text4;
}
