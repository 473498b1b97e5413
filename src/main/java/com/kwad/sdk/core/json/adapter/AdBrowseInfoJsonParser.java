/*
 * Converts an AdStyleInfo.AdBrowseInfo model to and from a JSONObject through the JsonConverter
 * interface: parseJson and toJson only cast the model and hand off to readFields and writeFields,
 * which keep no state. Each JSON key is produced by a decoder call at the point of use, and the
 * read and write sites of a field decode separately.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdBrowseInfoJsonParser implements JsonConverter {
    /**
     * Null JSON leaves the model untouched; otherwise every field is overwritten, so missing int
     * keys become 0 and a missing string becomes "".
     */
    private static void readFields(AdStyleInfo.AdBrowseInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.enableAdBrowse = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 175));
        info.adBrowseDuration = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 194));
        info.rewardDescription = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 8));
        // optString returns a JSON null as the text "null", so that text, or a literal "null"
        // string, is stored as "".
        if (JSONObject.NULL.toString().equals(info.rewardDescription)) {
            info.rewardDescription = "";
        }
    }

    private static JSONObject writeFields(AdStyleInfo.AdBrowseInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero, null and empty values are skipped, so only values that differ from what readFields
        // falls back to reach the output.
        if (info.enableAdBrowse != 0) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 30), info.enableAdBrowse);
        }
        if (info.adBrowseDuration != 0) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 120), info.adBrowseDuration);
        }
        if (info.rewardDescription != null && !info.rewardDescription.equals("")) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 208), info.rewardDescription);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((AdStyleInfo.AdBrowseInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdStyleInfo.AdBrowseInfo) jsonModel, jsonObject);
    }
}
