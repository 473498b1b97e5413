package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** How an ad shows: its browse settings. */
@KsJson
public class AdStyleInfo extends BaseJsonModel {
    public AdBrowseInfo adBrowseInfo = new AdBrowseInfo();

    @KsJson
    public static class AdBrowseInfo extends BaseJsonModel {
        public int enableAdBrowse;
        public String rewardDescription;
    }
}
