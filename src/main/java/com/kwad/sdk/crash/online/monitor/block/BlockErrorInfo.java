/*
 * Data holder with two flags (blockFlag, anrFlag) and two strings (errorType, errorMsg); primitive
 * booleans default to false.
 */
package com.kwad.sdk.crash.online.monitor.block;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class BlockErrorInfo extends BaseJsonModel {
    public boolean blockFlag;
    public String errorMsg;
    public String errorType;
    public boolean anrFlag;
}
