/*
 * Carries a log event raised from a web view: its event id, category, tag, primary key, rate,
 * suffix ratio and two JSON payloads.
 */
package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import org.json.JSONObject;

@KsJson
public class WebViewCommercialMsg extends BaseJsonModel {
    public String suffixRatio;
    public JSONObject extraParam;
    public JSONObject msg;
    public String tag;
    public String primaryKey;
    public double rate;
    public String eventId;
    public String category;
}
