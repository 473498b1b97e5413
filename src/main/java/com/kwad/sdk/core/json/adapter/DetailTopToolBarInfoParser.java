/*
 * Converts a DetailTopToolBarInfo, with two long fields, three strings and an int style, to and
 * from a JSONObject. parseJson and toJson cast the generic JsonModel to this type and delegate to
 * readFromJson and writeToJson, which look up each key through a decoder call. Numbers use 0 and
 * strings use the empty string as the unset value: reading turns missing keys into these defaults,
 * and writing leaves out any field that holds one.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class DetailTopToolBarInfoParser implements JsonConverter {

    /**
     * Does nothing for a null json. Otherwise it overwrites all six fields, so values from an
     * earlier parse are not kept.
     */
    private static void readFromJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // optLong returns 0 when the key is missing or its value cannot be read as a number, such
        // as a non-numeric string.
        detailTopToolBarInfo.callButtonShowTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 253));
        detailTopToolBarInfo.callButtonDescription = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 194));
        // optString renders a JSON null as the text null. Comparing with JSONObject.NULL's string
        // turns that case into an empty string, and the same is done for the other two strings.
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.callButtonDescription)) {
            detailTopToolBarInfo.callButtonDescription = "";
        }
        detailTopToolBarInfo.rewardIconUrl = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 214));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardIconUrl)) {
            detailTopToolBarInfo.rewardIconUrl = "";
        }
        detailTopToolBarInfo.rewardCallDescription = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 196));
        if (JSONObject.NULL.toString().equals(detailTopToolBarInfo.rewardCallDescription)) {
            detailTopToolBarInfo.rewardCallDescription = "";
        }
        detailTopToolBarInfo.style = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 152));
        detailTopToolBarInfo.maxTimeOut = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 237));
    }

    /**
     * Writes into the caller's JSONObject and returns that instance, or builds a new one when json
     * is null.
     */
    private static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo detailTopToolBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (detailTopToolBarInfo.callButtonShowTime != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 13), detailTopToolBarInfo.callButtonShowTime);
        }
        // A string field is written only when it is non-null and non-empty. A null or empty
        // description therefore produces no key, and a missing key reads back as empty.
        if (detailTopToolBarInfo.callButtonDescription != null && !detailTopToolBarInfo.callButtonDescription.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 136), detailTopToolBarInfo.callButtonDescription);
        }
        if (detailTopToolBarInfo.rewardIconUrl != null && !detailTopToolBarInfo.rewardIconUrl.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 254), detailTopToolBarInfo.rewardIconUrl);
        }
        if (detailTopToolBarInfo.rewardCallDescription != null && !detailTopToolBarInfo.rewardCallDescription.equals("")) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 147), detailTopToolBarInfo.rewardCallDescription);
        }
        if (detailTopToolBarInfo.style != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 19), detailTopToolBarInfo.style);
        }
        if (detailTopToolBarInfo.maxTimeOut != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 154), detailTopToolBarInfo.maxTimeOut);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdStyleInfo.PlayDetailInfo.DetailTopToolBarInfo) jsonModel, json);
    }
}
