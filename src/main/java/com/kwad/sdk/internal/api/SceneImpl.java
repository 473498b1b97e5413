package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseJsonModel;

/** The scene an ad was requested for: its ad style. */
public class SceneImpl extends BaseJsonModel {
    public int adStyle;

    public int getAdStyle() {
        return adStyle;
    }
}
