/*
 * A JSON model for video precaching; AdTemplate holds one as adVideoPreCacheConfig, which stays
 * null until set.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AdVideoPreCacheConfig extends BaseJsonModel {
    public int adVideoPreCacheSize;
    public boolean continueLoadingAll;
}
