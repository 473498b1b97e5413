package com.kwad.components.ad.splashscreen.local;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The splash's skip button: the seconds it counts down. */
@KsJson
public class SplashSkipViewModel extends BaseJsonModel {
    public int skipSecond;
}
