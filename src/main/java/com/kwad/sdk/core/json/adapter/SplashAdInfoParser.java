/*
 * Maps StatusInfo.SplashAdInfo between its JSON form and the model, covering a daily show count
 * and a nested SplashStyleControl. Reading sets the count with optInt, which gives 0 when the key
 * is missing. It then replaces the style control with a new instance parsed from the sub-object.
 * Writing adds the count only when non-zero and always hands the style control to
 * JsonUtils.putJsonModel. Both interface methods cast and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.request.model.StatusInfo;
import com.kwad.sdk.utils.JsonUtils;
import static com.m.codec.NativeStringDecoder.decodeString;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONObject;

public final class SplashAdInfoParser implements JsonConverter {
    private static void readFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashAdInfo.dailyShowCount = json.optInt(decodeString(new byte[]{}, 106));
        // The nested control is recreated before parsing, so a read never mixes in values left
        // from a previous read.
        splashAdInfo.splashStyleControl = new StatusInfo.SplashStyleControl();
        // When the sub-object is missing, optJSONObject gives null and that null reaches
        // SplashStyleControl.parseJson.
        splashAdInfo.splashStyleControl.parseJson(json.optJSONObject(decryptBase64(new byte[]{}, 221)));
    }

    private static JSONObject writeFields(StatusInfo.SplashAdInfo splashAdInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int dailyShowCount = splashAdInfo.dailyShowCount;
        // A daily count of 0 is treated as unset and omitted. Reading an absent key gives back
        // that same 0.
        if (dailyShowCount != 0) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 58), dailyShowCount);
        }
        // Unlike the count, the nested control is always passed to putJsonModel, even before any
        // read has created it.
        JsonUtils.putJsonModel(json, decodeString(new byte[]{}, 46), splashAdInfo.splashStyleControl);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((StatusInfo.SplashAdInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((StatusInfo.SplashAdInfo) jsonModel, json);
    }
}
