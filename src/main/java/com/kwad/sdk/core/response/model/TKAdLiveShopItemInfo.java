package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

/** A live-shop item that the page reports a tap on. */
@KsJson
public class TKAdLiveShopItemInfo extends BaseJsonModel {
    public String title;
    public String imageUrl;
    public String itemId;
    public String price;
}
