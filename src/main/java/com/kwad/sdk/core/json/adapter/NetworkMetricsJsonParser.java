/*
 * Copies the timing, size, status and connection fields of a NetworkMetrics between the model and
 * a JSONObject. parseJson fills the model through readFields, and toJson builds or extends a
 * JSONObject through writeFields. Every JSON key comes from a Base64DecryptKt.decryptBase64 or
 * NativeStringDecoder.decodeString call made at the moment of use. writeFields leaves out numeric
 * fields equal to 0 and strings that are null or empty. readFields turns absent keys back into 0
 * or "", so such values survive a round trip as 0 or "".
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.network.NetworkMetrics;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

/**
 * Holds no fields, so a single instance can serve any number of models; the model passed to each
 * call is what gets read or changed.
 */
public final class NetworkMetricsJsonParser implements JsonConverter {

    /**
     * A null JSONObject leaves every field of the model as it was. Otherwise each of the listed
     * fields is assigned, so a key missing from the JSON resets its field to 0 or "" instead of
     * keeping the old value.
     */
    private static void readFields(NetworkMetrics networkMetrics, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optLong gives 0 when the key is absent or its value cannot be read as a number, and a
        // numeric string is converted. For example {"k":"1500"} yields 1500L and {"k":"abc"}
        // yields 0.
        networkMetrics.requestStartTime = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 224));
        networkMetrics.requestEndTime = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 69));
        networkMetrics.totalCost = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 226));
        // optInt truncates non-integral numbers, so a stored 2.9 becomes a retryCount of 2.
        networkMetrics.retryCount = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 230));
        networkMetrics.dnsStartTime = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 104));
        networkMetrics.dnsCost = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 225));
        networkMetrics.connectStartTime = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 13));
        networkMetrics.connectCost = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 4));
        networkMetrics.tlsStartTime = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 167));
        networkMetrics.tlsCost = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 184));
        networkMetrics.requestSendStartTime = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 214));
        networkMetrics.requestSendCost = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 200));
        networkMetrics.waitResponseCost = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 195));
        networkMetrics.responseReceiveStartTime = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 76));
        networkMetrics.responseReceiveCost = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 127));
        networkMetrics.responseParseCost = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 137));
        networkMetrics.callbackCost = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 246));
        // connectionReused is kept as an int flag rather than a boolean, and any nonzero value
        // counts as set when writing.
        networkMetrics.connectionReused = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 145));
        // A missing key gives "" from optString, so host is never left null by this method.
        networkMetrics.host = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 29));
        // optString yields "null" for JSON null values
        if (JSONObject.NULL.toString().equals(networkMetrics.host)) {
            networkMetrics.host = "";
        }
        networkMetrics.httpCode = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 68));
        networkMetrics.result = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 223));
        networkMetrics.responseSize = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 68));
        // errorMessage gets the same treatment as host: JSON null and a missing key both end up as
        // "".
        networkMetrics.errorMessage = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 137));
        if (JSONObject.NULL.toString().equals(networkMetrics.errorMessage)) {
            networkMetrics.errorMessage = "";
        }
        // networkType, protocolType, proxyUsed and requestCount are int codes read with optInt, so
        // absent or unreadable values become 0.
        networkMetrics.networkType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 169));
        networkMetrics.protocolType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 153));
        networkMetrics.proxyUsed = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 169));
        networkMetrics.requestCount = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 66));
    }

    /**
     * With a null argument a new JSONObject is created. Otherwise the caller's object is changed
     * in place and that same object is returned, so keys already in it stay unless a field below
     * overwrites them.
     */
    private static JSONObject writeFields(NetworkMetrics networkMetrics, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The != 0 test means a real value of 0 and an unset one look the same: both are left out,
        // and readFields restores them as 0.
        if (networkMetrics.requestStartTime != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 231), networkMetrics.requestStartTime);
        }
        if (networkMetrics.requestEndTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 60), networkMetrics.requestEndTime);
        }
        if (networkMetrics.totalCost != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 226), networkMetrics.totalCost);
        }
        if (networkMetrics.retryCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 136), networkMetrics.retryCount);
        }
        if (networkMetrics.dnsStartTime != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 120), networkMetrics.dnsStartTime);
        }
        if (networkMetrics.dnsCost != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 3), networkMetrics.dnsCost);
        }
        if (networkMetrics.connectStartTime != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 86), networkMetrics.connectStartTime);
        }
        if (networkMetrics.connectCost != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 200), networkMetrics.connectCost);
        }
        if (networkMetrics.tlsStartTime != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 1), networkMetrics.tlsStartTime);
        }
        if (networkMetrics.tlsCost != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 114), networkMetrics.tlsCost);
        }
        if (networkMetrics.requestSendStartTime != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 216), networkMetrics.requestSendStartTime);
        }
        if (networkMetrics.requestSendCost != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 231), networkMetrics.requestSendCost);
        }
        if (networkMetrics.waitResponseCost != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 208), networkMetrics.waitResponseCost);
        }
        if (networkMetrics.responseReceiveStartTime != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 70), networkMetrics.responseReceiveStartTime);
        }
        if (networkMetrics.responseReceiveCost != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 237), networkMetrics.responseReceiveCost);
        }
        if (networkMetrics.responseParseCost != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 116), networkMetrics.responseParseCost);
        }
        if (networkMetrics.callbackCost != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 101), networkMetrics.callbackCost);
        }
        // Only a nonzero connectionReused is written. A reused flag of 0 is therefore absent from
        // the output rather than stored as false.
        if (networkMetrics.connectionReused != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 64), networkMetrics.connectionReused);
        }
        // Both null and "" skip the key. After a round trip a null host comes back as "", because
        // readFields maps the missing key to "".
        if (networkMetrics.host != null && !networkMetrics.host.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 7), networkMetrics.host);
        }
        if (networkMetrics.httpCode != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 4), networkMetrics.httpCode);
        }
        if (networkMetrics.result != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 120), networkMetrics.result);
        }
        if (networkMetrics.responseSize != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 106), networkMetrics.responseSize);
        }
        // errorMessage follows the same rule as host, so a successful request with no message adds
        // no error key at all.
        if (networkMetrics.errorMessage != null && !networkMetrics.errorMessage.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 14), networkMetrics.errorMessage);
        }
        if (networkMetrics.networkType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 53), networkMetrics.networkType);
        }
        if (networkMetrics.protocolType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 190), networkMetrics.protocolType);
        }
        if (networkMetrics.proxyUsed != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 212), networkMetrics.proxyUsed);
        }
        if (networkMetrics.requestCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 79), networkMetrics.requestCount);
        }
        // The returned object is the same instance the caller passed in, whenever one was passed.
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException if the model is not a NetworkMetrics, and no field is
        // touched in that case.
        readFields((NetworkMetrics) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        // Same cast rule as parseJson; a null jsonObject gives a freshly created object.
        return writeFields((NetworkMetrics) jsonModel, jsonObject);
    }
}
