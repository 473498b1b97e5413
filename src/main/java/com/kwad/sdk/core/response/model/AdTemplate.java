package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** An ad as the SDK receives it. */
@KsJson
public class AdTemplate extends BaseJsonModel {
    public AdStatusInfo mAdStatusInfo = new AdStatusInfo();
    public String installFrom;
}
