/*
 * Five fields read and written by BaseJsonModel under their own names; the two ints default to 0
 * and the strings to null.
 */
package com.kwad.sdk.core.request.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class ThirdPartyUserInfo extends BaseJsonModel {
    public int thirdAge;
    public String thirdUserId;
    public int thirdGender;
    public String thirdUserName;
    public String thirdInterest;
}
