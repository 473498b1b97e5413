package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The settings that an ad response gives for all its ads: the kind of page they open in. */
@KsJson
public class AdGlobalConfigInfo extends BaseJsonModel {
    public int neoPageType;
    public AdGlobalConfigInfo.NeoScanAggregationSceneInfo neoScanAggregationSceneInfo;
    public AdVideoPreCacheConfig adVideoPreCacheConfig;

    @KsJson
    public static class NeoScanAggregationSceneInfo extends BaseJsonModel {
        public boolean mute;
        public boolean noActionStopCountDown;
        public boolean neoCountDownNeedSwipeTrigger;
        public int neoCountDownTime;
        public boolean guidSwipezShowMore;
        public int noActionTime;
    }
}
