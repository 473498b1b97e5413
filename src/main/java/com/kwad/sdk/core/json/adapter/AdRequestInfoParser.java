/*
 * Converts an AdRequestInfo to and from a JSONObject for the JsonConverter interface, covering two
 * text fields and two int codes. parseJson and toJson only cast the generic model and hand it to
 * two private static helpers, so passing any other model type throws ClassCastException. Each JSON
 * key comes from a decoding call made at the time of use rather than from a string literal.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.AdRequestInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdRequestInfoParser implements JsonConverter {
    /**
     * Leaves the request untouched when json is null; otherwise every field is overwritten, with
     * optString giving "" and optInt giving 0 for a missing key.
     */
    private static void parseFields(AdRequestInfo request, JSONObject json) {
        if (json == null) return;

        request.mainText = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 91));
        // A JSON null reaches optString as the text "null", and it is mapped to "" so callers see
        // a single empty value.
        if(JSONObject.NULL.toString().equals(request.mainText)) {
            request.mainText = "";
        }

        request.subText = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 198));
        if(JSONObject.NULL.toString().equals(request.subText)) {
            request.subText = "";
        }

        request.mainCode = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 88));

        request.subCode = json.optInt(StringDecoder.decodeString(new byte[]{}, 67));
    }

    /**
     * With a null json a new object is created; otherwise keys are added into the caller's object,
     * which is also the one returned.
     */
    private static JSONObject buildJson(AdRequestInfo request, JSONObject json) {
        if (json == null) json = new JSONObject();

        // Null or empty text and zero codes are skipped, so a request with only default values
        // adds no keys at all.
        if(request.mainText != null && !request.mainText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 207), request.mainText);
        }

        if(request.subText != null && !request.subText.equals("")) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 48), request.subText);
        }

        if(request.mainCode != 0) {
            JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 89), request.mainCode);
        }

        if(request.subCode != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 166), request.subCode);
        }

        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdRequestInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdRequestInfo) model, json);
    }
}
