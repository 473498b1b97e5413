/*
 * Converts AdMatrixInfo.SplashActionBarInfo, a title string plus a nested DownloadTexts model, to
 * and from a JSONObject. The title follows the usual string rules: missing or JSON null reads as
 * "", and only non-empty text is written. The nested model is built fresh on every read and parsed
 * from the sub-object, and it is written through JsonUtils.putJsonModel. parseJson and toJson cast
 * the JsonModel and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import static com.m.codec.NativeStringDecoder.decodeString;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONObject;

public final class SplashActionBarInfoParser implements JsonConverter {
    private static void readFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        splashActionBarInfo.title = json.optString(decryptBase64(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(splashActionBarInfo.title)) {
            splashActionBarInfo.title = "";
        }
        // A new DownloadTexts replaces the old one on every non-null read, so no nested values
        // from an earlier parse carry over.
        splashActionBarInfo.downloadTexts = new AdMatrixInfo.DownloadTexts();
        // optJSONObject returns null when the key is missing or its value is not an object. That
        // null is passed on to DownloadTexts.parseJson, which decides how to handle it.
        splashActionBarInfo.downloadTexts.parseJson(json.optJSONObject(decryptBase64(new byte[]{}, 102)));
    }

    private static JSONObject writeFields(AdMatrixInfo.SplashActionBarInfo splashActionBarInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        String title = splashActionBarInfo.title;
        // A null or empty title is left out, which matches the "" that readFields stores when the
        // key is missing.
        if (title != null && !title.equals("")) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 111), splashActionBarInfo.title);
        }
        // The nested model is handed over with no null check, unlike the title. What is stored for
        // a null model depends on JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(json, decryptBase64(new byte[]{}, 100), splashActionBarInfo.downloadTexts);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdMatrixInfo.SplashActionBarInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdMatrixInfo.SplashActionBarInfo) jsonModel, json);
    }
}
