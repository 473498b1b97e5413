/*
 * Data holder for one crash record, with the error message, stack and type, plus the package,
 * process, version, device model and OS version strings.
 */
package com.kwad.sdk.crash.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class CrashInfo extends BaseJsonModel {
    public String packageName;
    public String errorMessage;
    public String errorStack;
    public String version;
    public int errorType;
    public int sdkType;
    public String processName;
    public String deviceModel;
    public String osVersion;
}
