/*
 * JSON model of an ad request's impression settings: ad count, position id, size, orientation,
 * style, bid floor, scenes, a URL package and several extra strings.
 */
package com.kwad.components.core.request.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import com.kwad.sdk.core.scene.URLPackage;

@KsJson
public class ImpInfo extends BaseJsonModel {
    public int adNum;
    public String promoteId;
    public int screenOrientation;
    public int action;
    public long userCommRateSharing;
    public long cpmBidFloor;
    public String comment;
    public long posId;
    public long entryScene;
    public int width;
    public int height;
    public int adStyle;
    public String sdkExtraData;
    public long userCommRateBuying;
    public String backUrl;
    public String extraData;
    /**
     * Nested model; it stays null until set.
     */
    public URLPackage urlPackage;
    public long pageScene;
    public long subPageScene;
}
