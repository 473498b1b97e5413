/*
 * A KsJson model of a result's integer show time, its enabled and auto-close flags, and a long
 * duration.
 */
package com.kwad.components.core.webview.tachikoma.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ResultInfo extends BaseJsonModel {
    public int showTime;
    public boolean enabled;
    public boolean autoClose;
    public long duration;
}
