package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The A/B settings that come with an ad. */
@KsJson
public class ABParams extends BaseJsonModel {
    public String drawActionBarTimes;
    public int showVideoAtH5;
    public int playableStyle;
    public int videoBlackAreaNewStyle;
    public int videoBlackAreaClick;
}
