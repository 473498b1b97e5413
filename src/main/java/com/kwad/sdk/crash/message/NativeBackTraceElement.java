/*
 * Data holder with two strings, mBuildId and mPc, and no logic.
 */
package com.kwad.sdk.crash.message;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class NativeBackTraceElement extends BaseJsonModel {
    public String mBuildId;
    public String mPc;
}
