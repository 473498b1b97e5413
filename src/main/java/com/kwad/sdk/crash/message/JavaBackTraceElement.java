/*
 * Data holder with a declaring class name and three flags (mIsCausedBy, mIsNative, mIsTitle); it
 * declares no line text itself.
 */
package com.kwad.sdk.crash.message;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class JavaBackTraceElement extends BaseJsonModel {
    public boolean mIsCausedBy;
    public boolean mIsNative;
    public String mDeclaringClass;
    public boolean mIsTitle;
}
