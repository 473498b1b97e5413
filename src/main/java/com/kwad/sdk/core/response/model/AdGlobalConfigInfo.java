package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The settings that an ad response gives for all its ads: the kind of page they open in. */
@KsJson
public class AdGlobalConfigInfo extends BaseJsonModel {
    public int neoPageType;
}
