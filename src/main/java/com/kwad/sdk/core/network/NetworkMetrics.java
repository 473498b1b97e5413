/*
 * Holds int, long and String fields with no logic of its own. BaseJsonModel's reflective parseJson
 * and toJson read and write each field under a key equal to its name. A missing key leaves numbers
 * at 0 and strings null, and an int such as httpCode keeps only the whole part of a fractional
 * value.
 */
package com.kwad.sdk.core.network;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class NetworkMetrics extends BaseJsonModel {
    public int proxyUsed;
    public long responseSize;
    public long requestSendCost;
    public long waitResponseCost;
    public long callbackCost;
    public long tlsCost;
    public long requestSendStartTime;
    public long responseReceiveStartTime;
    public long responseParseCost;
    public long dnsStartTime;
    public long connectCost;
    public int httpCode;
    public long requestEndTime;
    public long dnsCost;
    public int retryCount;
    public int requestCount;
    public long connectStartTime;
    public int protocolType;
    public String host;
    public int result;
    public int connectionReused;
    public long totalCost;
    public long tlsStartTime;
    public long responseReceiveCost;
    public String errorMessage;
    public int networkType;
    public long requestStartTime;
}
