/*
 * Holds a web view load report: url, interval, cost time and failure reason as strings, plus an
 * int state.
 */
package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class WebViewLoadMsg extends BaseJsonModel {
    public String interval;
    public String costTime;
    public String url;
    public String failReason;
    public int state;
}
