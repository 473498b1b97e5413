/*
 * JSON model of an ad's bid: its eCPM, material, creative, win-notice URL and bid eCPM.
 */
package com.kwad.components.ad.adbit;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AdBid extends BaseJsonModel {
    public long ecpm;
    public String materialId;
    public long creativeId;
    public String winNoticeUrl;
    public int bidEcpm;
}
