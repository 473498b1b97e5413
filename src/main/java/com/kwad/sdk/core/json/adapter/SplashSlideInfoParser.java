/*
 * Maps AdMatrixInfo.SplashSlideInfo's title, subtitle, style, convertDistance and nested
 * downloadTexts to and from a JSONObject. On read, strings are normalized so a JSON null becomes
 * an empty string. On write, empty strings and zero numbers are omitted, which are the same values
 * a missing key parses to. The nested DownloadTexts model is rebuilt on every non-null parse and
 * handed to putJsonModel on every build.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class SplashSlideInfoParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // optString returns an empty string for a missing key and converts non-string values to
        // text. So title ends up as the JSON string, a converted value, or empty.
        splashSlideInfo.title = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 187));
        // optString yields the text "null" for a JSON null value
        if (JSONObject.NULL.toString().equals(splashSlideInfo.title)) {
            splashSlideInfo.title = "";
        }
        splashSlideInfo.subtitle = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 12));
        if (JSONObject.NULL.toString().equals(splashSlideInfo.subtitle)) {
            splashSlideInfo.subtitle = "";
        }
        // style and convertDistance become 0 when their keys are missing or not numeric.
        splashSlideInfo.style = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 134));
        splashSlideInfo.convertDistance = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 212));
        // A new DownloadTexts replaces any earlier one. The nested object is null when its key is
        // absent or not an object, and is passed on unchanged.
        splashSlideInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        splashSlideInfo.downloadTexts.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 69)));
    }

    private static JSONObject buildJson(AdMatrixInfo.SplashSlideInfo splashSlideInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Null and empty strings are both skipped, so a title of "" produces no entry.
        if (splashSlideInfo.title != null && !splashSlideInfo.title.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 28), splashSlideInfo.title);
        }
        if (splashSlideInfo.subtitle != null && !splashSlideInfo.subtitle.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 44), splashSlideInfo.subtitle);
        }
        // Zero is the skip value for both ints. A style of 2 with convertDistance 0 writes only
        // the style entry.
        if (splashSlideInfo.style != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 209), splashSlideInfo.style);
        }
        if (splashSlideInfo.convertDistance != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 211), splashSlideInfo.convertDistance);
        }
        // downloadTexts is passed regardless of its contents, with no null or emptiness check
        // here.
        JsonUtils.putJsonModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 129), splashSlideInfo.downloadTexts);
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((AdMatrixInfo.SplashSlideInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((AdMatrixInfo.SplashSlideInfo) jsonModel, jsonObject);
    }

}
