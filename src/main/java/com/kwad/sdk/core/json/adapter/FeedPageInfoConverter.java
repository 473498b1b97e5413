/*
 * Converts FeedPageInfo models to and from org.json objects for the JsonConverter interface.
 * parseJson and toJson only cast the generic JsonModel and hand off to parseInfo and buildJson, so
 * passing any other model type throws ClassCastException. parseInfo reads each scalar field with
 * opt* defaults and then rebuilds the material list one element at a time. buildJson writes only
 * fields that differ from zero or empty, so such fields disappear from the output and read back as
 * zero or empty. Every JSON key comes from a decoder call made at the moment it is used, not from
 * a stored constant.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.feed.monitor.FeedPageInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FeedPageInfoConverter implements JsonConverter {
    /**
     * Overwrites the model's fields in place. Any key that is absent gets its opt* default (0 for
     * numbers, empty string for strings), so an earlier value in the model is lost rather than
     * kept.
     */
    private static void parseInfo(FeedPageInfo feedPageInfo, JSONObject jsonObject) {
        // A null object leaves the model completely untouched, including its material list.
        if (jsonObject == null) {
            return;
        }
        feedPageInfo.status = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 208));
        feedPageInfo.loadStatus = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 56));
        feedPageInfo.adNum = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 79));
        feedPageInfo.type = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 14));
        // loadType and the duration fields use optLong, so values beyond the int range are kept; a
        // missing or non-numeric value gives 0.
        feedPageInfo.loadType = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 98));
        feedPageInfo.loadDataDuration = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 122));
        feedPageInfo.resourceLoadDuration = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 129));
        feedPageInfo.materialType = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 199));
        feedPageInfo.materialUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 194));
        // optString turns a JSON null into the text "null", so that text is mapped back to empty.
        // A real string value of "null" is cleared the same way, and the same rule applies to
        // extMsg and abParams below.
        if (JSONObject.NULL.toString().equals(feedPageInfo.materialUrl)) {
            feedPageInfo.materialUrl = "";
        }
        feedPageInfo.renderDuration = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 150));
        feedPageInfo.renderType = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 52));
        feedPageInfo.expectedRenderType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 0));
        feedPageInfo.convertDuration = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 46));
        feedPageInfo.extMsg = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 73));
        if (JSONObject.NULL.toString().equals(feedPageInfo.extMsg)) {
            feedPageInfo.extMsg = "";
        }
        feedPageInfo.abParams = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 94));
        if (JSONObject.NULL.toString().equals(feedPageInfo.abParams)) {
            feedPageInfo.abParams = "";
        }
        feedPageInfo.callbackType = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 17));
        // The list is replaced on every parse. A missing or non-array value therefore yields an
        // empty list, never null and never the previous items.
        feedPageInfo.materialInfoList = new ArrayList();
        JSONArray optJSONArray = jsonObject.optJSONArray(Base64DecryptKt.decryptBase64(new byte[]{}, 222));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                FeedPageInfo.FeedMaterialInfo feedMaterialInfo = new FeedPageInfo.FeedMaterialInfo();
                // optJSONObject returns null for an element that is not an object, and that null
                // goes straight to the element's own parseJson. The element is still added, so the
                // list size always equals the array length.
                feedMaterialInfo.parseJson(optJSONArray.optJSONObject(i));
                feedPageInfo.materialInfoList.add(feedMaterialInfo);
            }
        }
    }

    /**
     * Writes into the caller's object when one is given, so its other keys stay and matching keys
     * are overwritten. The same object is returned.
     */
    private static JSONObject buildJson(FeedPageInfo feedPageInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero-valued numbers are skipped, so status 0 and a missing key read back identically
        // through parseInfo.
        if (feedPageInfo.status != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 162), feedPageInfo.status);
        }
        if (feedPageInfo.loadStatus != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 89), feedPageInfo.loadStatus);
        }
        if (feedPageInfo.adNum != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 102), feedPageInfo.adNum);
        }
        if (feedPageInfo.type != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 23), feedPageInfo.type);
        }
        if (feedPageInfo.loadType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 97), feedPageInfo.loadType);
        }
        if (feedPageInfo.loadDataDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 84), feedPageInfo.loadDataDuration);
        }
        if (feedPageInfo.resourceLoadDuration != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 115), feedPageInfo.resourceLoadDuration);
        }
        if (feedPageInfo.materialType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 155), feedPageInfo.materialType);
        }
        // Strings are written only when non-null and non-empty, so null and "" both end up absent.
        if (feedPageInfo.materialUrl != null && !feedPageInfo.materialUrl.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 109), feedPageInfo.materialUrl);
        }
        if (feedPageInfo.renderDuration != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 85), feedPageInfo.renderDuration);
        }
        if (feedPageInfo.renderType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 194), feedPageInfo.renderType);
        }
        if (feedPageInfo.expectedRenderType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 59), feedPageInfo.expectedRenderType);
        }
        if (feedPageInfo.convertDuration != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 34), feedPageInfo.convertDuration);
        }
        if (feedPageInfo.extMsg != null && !feedPageInfo.extMsg.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 238), feedPageInfo.extMsg);
        }
        if (feedPageInfo.abParams != null && !feedPageInfo.abParams.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 29), feedPageInfo.abParams);
        }
        if (feedPageInfo.callbackType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 206), feedPageInfo.callbackType);
        }
        // Unlike every other field, the material list is written with no emptiness or null check.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 160), feedPageInfo.materialInfoList);
        return jsonObject;
    }

    /**
     * The cast happens before anything is read, so a model of the wrong type fails without
     * touching the JSON.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseInfo((FeedPageInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildJson((FeedPageInfo) jsonModel, jSONObject);
    }
}
