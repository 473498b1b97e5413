package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** A coupon that comes with a product: its title, value, the amount it applies from and its button's words. */
@KsJson
public class CouponInfo extends BaseJsonModel {
    public String displayTitle;
    public String displayValue;
    public String displayBase;
    public String displayActionWords;
}
