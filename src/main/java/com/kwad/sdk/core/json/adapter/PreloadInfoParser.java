/*
 * Converts an AdInfo.AdPreloadInfo to and from a JSONObject through the JsonConverter entry
 * points, which cast the model and pass it to a private static helper. Keys come from decoder
 * calls made at each use, and parsing supplies fallbacks for missing keys. Serializing leaves out
 * an empty id and a zero type, so a value that was absent stays absent.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PreloadInfoParser implements JsonConverter {
    /**
     * A null object leaves the model untouched. Otherwise all four fields are overwritten, so a
     * missing key resets a field to its fallback instead of keeping the old value.
     */
    private static void fillFromJson(AdInfo.AdPreloadInfo preloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        /**
         * preload id
         */
        preloadInfo.preloadId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 30));
        // optString returns the text "null" for a JSON null, and this step turns it into an empty
        // string. A real string "null" is cleared the same way.
        if (JSONObject.NULL.toString().equals(preloadInfo.preloadId)) {
            preloadInfo.preloadId = "";
        }
        preloadInfo.preloadType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{},
                96));
        preloadInfo.preloadTips = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{},
                        207),
                new String(Base64DecryptKt.decryptBase64(new byte[]{},
                        236)));
        // The fallback is built with new Integer on a decoded string before optInt runs, so a
        // non-numeric string throws NumberFormatException.
        preloadInfo.validityPeriod = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 149),
                new Integer(NativeStringDecoder.decodeString(new byte[]{}, 118)).intValue());
    }

    private static JSONObject toJson(AdInfo.AdPreloadInfo preloadInfo, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        /**
         * preload id
         */
        if (preloadInfo.preloadId != null
                && !preloadInfo.preloadId.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 159),
                    preloadInfo.preloadId);
        }
        if (preloadInfo.preloadType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 147),
                    preloadInfo.preloadType);
        }
        // Tips and validity period are written even when empty or zero. Their parse fallbacks come
        // from decoded values, so leaving them out could make a re-read return the fallback
        // instead of the stored value.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 57),
                preloadInfo.preloadTips);
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 33),
                preloadInfo.validityPeriod);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not an AdPreloadInfo.
        fillFromJson((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.AdPreloadInfo) jsonModel, jsonObject);
    }
}
