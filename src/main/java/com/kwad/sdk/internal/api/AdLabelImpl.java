/*
 * Data holder of label values: third-party age, gender and interest, three title strings, a
 * channel and a long cpmBidFloor.
 */
package com.kwad.sdk.internal.api;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AdLabelImpl extends BaseJsonModel {
    public int thirdAge;
    public String channel;
    public String postTitle;
    public int thirdGender;
    public String prevTitle;
    public long cpmBidFloor;
    public String thirdInterest;
    public String historyTitle;
}
