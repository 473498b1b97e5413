package com.kwad.components.ad.splashscreen.local;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The splash's locally kept count and the time it was counted at. */
@KsJson
public class SplashLocalInfo extends BaseJsonModel {
    public long timestamp;
    public int count;
}
