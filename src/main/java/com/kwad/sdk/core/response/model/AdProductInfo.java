/*
 * A product as a JSON model, read and written through BaseJsonModel's parseJson and toJson;
 * SpikeInfo holds stock counts and an end time.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;
import java.util.ArrayList;
import java.util.List;

/** The product that an ad sells. */
@KsJson
public class AdProductInfo extends BaseJsonModel {

    @KsJson
    public static class SpikeInfo extends BaseJsonModel {
        public long endTime;
        public int soldStock;
        public int originalStock;
    }
    public String name;
    public String originPrice;
    public String icon;
    public String price;
    /**
     * Starts as an empty list rather than null.
     */
    public List<CouponInfo> couponList = new ArrayList<>();
    public String volume;
    /**
     * Stays null until set or parsed.
     */
    public AdProductInfo.SpikeInfo seckillInfo;
    public String rating;
}
