/*
 * JSON model of a full-screen ad's play count and total play duration.
 */
package com.kwad.components.ad.fullscreen.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class FullscreenStats extends BaseJsonModel {
    public int playCount;
    public long playDuration;
}
