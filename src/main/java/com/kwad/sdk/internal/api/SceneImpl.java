/*
 * Request scene data with mostly public fields read directly; only adStyle, posId and adNum also
 * have getters. It embeds SplashExtraDataImpl, NativeAdExtraDataImpl, AdLabelImpl and a
 * URLPackage. Unlike those nested models it carries no @KsJson annotation, and it holds two bid
 * response strings side by side (bidResponse and bidResponseV2).
 */
package com.kwad.sdk.internal.api;

import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.scene.URLPackage;

/** The scene an ad was requested for: its ad style. */
public class SceneImpl extends BaseJsonModel {
    public int adStyle;
    public int adNum;
    public String promoteId;
    public int screenOrientation;
    public int action;
    public long userCommRateSharing;
    public String comment;
    public SplashExtraDataImpl splashExtraData;
    public String bidResponse;
    public long posId;
    public NativeAdExtraDataImpl nativeAdExtraData;
    public long entryScene;
    public AdLabelImpl mKsAdLabel;
    public String bidResponseV2;
    public int width;
    public int height;
    public long userCommRateBuying;
    public String backUrl;
    public URLPackage urlPackage;

    public int getAdStyle() {
        return adStyle;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }
}
