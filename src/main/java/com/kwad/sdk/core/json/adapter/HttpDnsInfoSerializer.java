/*
 * Maps the DNS info model's three lists of IP entries to and from a JSONObject, each list under
 * its own decoded key. Parsing rebuilds each list from a JSON array, one IpInfo per element, and
 * each element parses itself through IpInfo.parseJson. Writing hands the three lists as they are
 * to JsonUtils.putValue. The public parseJson and toJson only cast the model and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.HttpDnsInfo;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HttpDnsInfoSerializer implements JsonConverter {
    private static void parseHttpDnsInfo(HttpDnsInfo httpDnsInfo, JSONObject json) {
        // With a null object the three lists are not replaced and keep their earlier contents.
        if (json == null) {
            return;
        }
        // The list is replaced before the array is read, so a missing or non-array key leaves an
        // empty list rather than null, and entries from an earlier parse are dropped.
        httpDnsInfo.recommendList = new ArrayList();
        JSONArray recommendArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 172));
        if (recommendArray != null) {
            for (int i = 0; i < recommendArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                // optJSONObject yields null for an element that is not an object; that value is
                // still passed to parseJson and the entry is still added, so each list ends up as
                // long as its array.
                ipInfo.parseJson(recommendArray.optJSONObject(i));
                httpDnsInfo.recommendList.add(ipInfo);
            }
        }
        httpDnsInfo.backUpList = new ArrayList();
        JSONArray backUpArray = json.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 83));
        if (backUpArray != null) {
            for (int i = 0; i < backUpArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(backUpArray.optJSONObject(i));
                httpDnsInfo.backUpList.add(ipInfo);
            }
        }
        httpDnsInfo.otherList = new ArrayList();
        JSONArray otherArray = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 32));
        if (otherArray != null) {
            for (int i = 0; i < otherArray.length(); i++) {
                HttpDnsInfo.IpInfo ipInfo = new HttpDnsInfo.IpInfo();
                ipInfo.parseJson(otherArray.optJSONObject(i));
                httpDnsInfo.otherList.add(ipInfo);
            }
        }
    }

    private static JSONObject buildHttpDnsJson(HttpDnsInfo httpDnsInfo, JSONObject json) {
        if (json == null) {
            // A null target gets a new object; otherwise the given one is filled in and returned.
            json = new JSONObject();
        }
        // All three lists are written without a null or emptiness check, unlike the scalar fields
        // in the other serializers of this package.
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 42), httpDnsInfo.recommendList);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 199), httpDnsInfo.backUpList);
        com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 110), httpDnsInfo.otherList);
        return json;
    }

    @Override
    public final void parseJson(JsonModel httpDnsInfo, JSONObject json) {
        parseHttpDnsInfo((HttpDnsInfo) httpDnsInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel httpDnsInfo, JSONObject json) {
        return buildHttpDnsJson((HttpDnsInfo) httpDnsInfo, json);
    }
}
