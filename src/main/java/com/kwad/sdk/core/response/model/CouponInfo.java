/*
 * A coupon as a JSON model. Every field is a string, including fetch times and values, so callers
 * parse any number or time themselves.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class CouponInfo extends BaseJsonModel {
    public String displayName;
    public String displayActionWords;
    public String displayType;
    public String endFetchTime;
    public String displayBase;
    public String startFetchTime;
    public String displayTitle;
    public String displayValue;
    public String displayDiscount;
}
