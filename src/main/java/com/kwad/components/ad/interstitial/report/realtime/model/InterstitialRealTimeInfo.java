/*
 * JSON model of an interstitial ad's real-time record: its material URL, render type and monitor
 * index.
 */
package com.kwad.components.ad.interstitial.report.realtime.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class InterstitialRealTimeInfo extends BaseJsonModel {
    public String materialUrl;
    public long renderType;
    public long monitorIndex;
}
