/*
 * A JSON model of three texts, a number, a type and a URL, plus a WebViewExtra that stays null
 * until it is set or parsed.
 */
package com.kwad.sdk.core.webview.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.webview.data.model.WebViewExtra;

/** The click settings of a web page config. */
@KsJson
public class WebViewParams extends BaseJsonModel {
    public String extraText;
    public int numberValue;
    public String secondaryText;
    public String primaryText;
    public WebViewExtra extra;
    public int type;
    public String url;
}
