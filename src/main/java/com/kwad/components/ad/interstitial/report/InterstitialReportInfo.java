/*
 * JSON model of an interstitial ad's report: its expected and actual render types, download, load,
 * render and play-start timings, download size, video URL and length, click and action types,
 * visible percent, status, callback type, AB parameters and creative.
 */
package com.kwad.components.ad.interstitial.report;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class InterstitialReportInfo extends BaseJsonModel {
    public int expectedRenderType;
    public int downloadType;
    public long loadDataTime;
    public int renderType;
    public int materialType;
    public double visiblePercent;
    public String videoUrl;
    public long videoDuration;
    public long clickSceneType;
    public long itemClickType;
    public long downloadSize;
    public long actionType;
    public long renderDuration;
    public long downloadDuration;
    public long playStartedDuration;
    public int status;
    public String abParams;
    public long callbackType;
    public int type;
    public long creativeId;
}
