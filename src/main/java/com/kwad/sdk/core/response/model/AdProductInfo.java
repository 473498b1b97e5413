package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.ArrayList;
import java.util.List;

/** The product that an ad sells. */
@KsJson
public class AdProductInfo extends BaseJsonModel {
    public List<CouponInfo> couponList = new ArrayList<>();
}
