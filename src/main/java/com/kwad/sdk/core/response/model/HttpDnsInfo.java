/*
 * Three lists of IP entries. Each entry is a JSON model with an ip string and an int weight. The
 * lists are not created here and may be null.
 */
package com.kwad.sdk.core.response.model;

import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.BaseJsonModel;

import java.util.List;

@KsJson
public class HttpDnsInfo extends BaseJsonModel {
    public List<HttpDnsInfo.IpInfo> backUpList;
    public List<HttpDnsInfo.IpInfo> otherList;
    public List<HttpDnsInfo.IpInfo> recommendList;

    @KsJson
    public static class IpInfo extends BaseJsonModel {
        public String ip;
        public int weight;
    }
}
