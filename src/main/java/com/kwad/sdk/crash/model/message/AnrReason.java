/*
 * Data holder with three strings, mTag, mShortMsg and mLongMsg, and no behavior.
 */
package com.kwad.sdk.crash.model.message;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class AnrReason extends BaseJsonModel {
    public String mLongMsg;
    public String mTag;
    public String mShortMsg;
}
