/*
 * Holds an ad's play and card settings as a JSON model, including its placement, expiry time and
 * play source.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AdInfo2 extends BaseJsonModel {
    public boolean autoPlay;
    public int styleType;
    public int cardType;
    public long posId;
    public long expireTime;
    public int playSource;
}
