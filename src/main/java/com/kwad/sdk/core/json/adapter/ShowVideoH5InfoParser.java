/*
 * Converts an AdInfo.AdShowVideoH5Info to and from a JSONObject: one int page type and three
 * boolean video flags. Parsing uses the org.json defaults, 0 and false, for missing or unreadable
 * keys. Serializing writes only values that differ from those defaults, so the result shows just
 * the settings that were turned on.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ShowVideoH5InfoParser implements JsonConverter {
    /**
     * A null object leaves all four fields unchanged. Otherwise every field is overwritten, and a
     * missing key resets it to 0 or false.
     */
    private static void fillFromJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        adShowVideoH5Info.showPageType = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 208));
        // optBoolean also accepts the strings "true" and "false" ignoring case. Any other value
        // gives false.
        adShowVideoH5Info.videoAutoLoopAtH5 = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{},
                215));
        adShowVideoH5Info.videoMutedAtH5 = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{},
                220));
        adShowVideoH5Info.videoClickAtH5 = jsonObject.optBoolean(NativeStringDecoder.decodeString(new byte[]{},
                35));
    }

    /**
     * With no target object a new one is created and returned. Otherwise fields are added to the
     * caller's object and that same object is returned.
     */
    private static JSONObject toJson(AdInfo.AdShowVideoH5Info adShowVideoH5Info, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero and false values are left out. For example, a model with only videoMutedAtH5 set to
        // true produces a single key, and parsing that key back restores the same four values.
        if (adShowVideoH5Info.showPageType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 182),
                    adShowVideoH5Info.showPageType);
        }
        if (adShowVideoH5Info.videoAutoLoopAtH5) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 233),
                    adShowVideoH5Info.videoAutoLoopAtH5);
        }
        if (adShowVideoH5Info.videoMutedAtH5) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 221),
                    adShowVideoH5Info.videoMutedAtH5);
        }
        if (adShowVideoH5Info.videoClickAtH5) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 78),
                    adShowVideoH5Info.videoClickAtH5);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast throws ClassCastException for any model that is not an AdShowVideoH5Info.
        fillFromJson((AdInfo.AdShowVideoH5Info) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toJson((AdInfo.AdShowVideoH5Info) jsonModel, jsonObject);
    }
}
