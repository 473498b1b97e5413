/*
 * Converts an AdInfo.AdAggregateInfo between its fields and a JSONObject: parseJson copies one int
 * and two strings out of the object, and toJson writes them back, leaving out any that hold their
 * default. Both calls cast the JsonModel and then go through a private static helper, so passing
 * any other model type raises ClassCastException. Every JSON key comes from a decoder call at run
 * time rather than from a literal.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdAggregateInfoJsonParser implements JsonConverter {
    /**
     * Fills the model in place. With a null object it returns at once, and every field keeps its
     * earlier value. A missing int key reads as 0.
     */
    private static void readFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adAggregateInfo.aggregateAdType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[0], 142));
        adAggregateInfo.upperTab = jsonObject.optString(NativeStringDecoder.decodeString(new byte[0], 46));
        // optString yields the text "null" for a JSON null, and also for the literal string
        // "null", so both become an empty string. A missing key already gives "".
        if (JSONObject.NULL.toString().equals(adAggregateInfo.upperTab)) {
            adAggregateInfo.upperTab = "";
        }
        adAggregateInfo.hotTagUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[0], 67));
        if (JSONObject.NULL.toString().equals(adAggregateInfo.hotTagUrl)) {
            adAggregateInfo.hotTagUrl = "";
        }
    }

    /**
     * Adds entries to the given object, or to a fresh one when null is passed, and returns it so
     * the caller can nest or reuse the result.
     */
    private static JSONObject writeFields(AdInfo.AdAggregateInfo adAggregateInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        int aggregateAdType = adAggregateInfo.aggregateAdType;
        // A type of 0 is the optInt default, so it is left out; for example, aggregateAdType 3 is
        // written and 0 is not.
        if (aggregateAdType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[0], 22), aggregateAdType);
        }
        String upperTab = adAggregateInfo.upperTab;
        if (!(upperTab == null || upperTab.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 61), adAggregateInfo.upperTab);
        }
        String hotTagUrl = adAggregateInfo.hotTagUrl;
        if (!(hotTagUrl == null || hotTagUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[0], 38), adAggregateInfo.hotTagUrl);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdInfo.AdAggregateInfo) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdInfo.AdAggregateInfo) jsonModel, jsonObject);
    }
}
