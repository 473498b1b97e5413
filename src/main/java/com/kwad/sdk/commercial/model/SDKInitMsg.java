/*
 * Holds an SDK init report: total duration, launch interval, thread, process, count, build number,
 * dynamic-SDK flag, status and error reason. It has no methods of its own.
 */
package com.kwad.sdk.commercial.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class SDKInitMsg extends BaseJsonModel {
    public long totalDurationTime;
    public int intDynamicSDK;
    public int initThread;
    public int initCount;
    public int initProcess;
    public int intBuildNumber;
    public long launchIntervalTime;
    public String errorReason;
    public int initStatus;
}
