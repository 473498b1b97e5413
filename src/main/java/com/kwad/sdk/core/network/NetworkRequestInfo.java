/*
 * Five fields that BaseJsonModel reads and writes under their own names; absent keys leave
 * httpCode and extraCode 0 and the strings null.
 */
package com.kwad.sdk.core.network;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

@KsJson
public class NetworkRequestInfo extends BaseJsonModel {
    public int httpCode;
    public String url;
    public int extraCode;
    public String host;
    public String extraInfo;
}
