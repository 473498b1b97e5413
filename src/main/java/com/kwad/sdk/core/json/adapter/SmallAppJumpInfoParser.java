/*
 * Copies AdInfo.SmallAppJumpInfo's three string fields, a jump URL and two identifiers, between
 * the model and a JSONObject. Reading always assigns all three, turning missing keys and JSON
 * nulls into empty strings. Writing emits only non-empty values into the given or a new object.
 * parseJson and toJson only cast and delegate, so a mismatched model type fails with
 * ClassCastException.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import static com.m.codec.NativeStringDecoder.decodeString;

import static app.crypto.strings.Base64DecryptKt.decryptBase64;

import org.json.JSONObject;

public final class SmallAppJumpInfoParser implements JsonConverter {
    private static void readFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        // With a null object nothing is assigned, and the fields keep their previous values.
        if (json == null) {
            return;
        }
        smallAppJumpInfo.smallAppJumpUrl = json.optString(decryptBase64(new byte[]{}, 80));
        // optString gives "null" for a JSON null value. Resetting it here means an explicit null
        // and a missing key both end as "", the same value writeFields treats as absent.
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.smallAppJumpUrl)) {
            smallAppJumpInfo.smallAppJumpUrl = "";
        }
        smallAppJumpInfo.originId = json.optString(decryptBase64(new byte[]{}, 21));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.originId)) {
            smallAppJumpInfo.originId = "";
        }
        smallAppJumpInfo.mediaSmallAppId = json.optString(decodeString(new byte[]{}, 110));
        if (JSONObject.NULL.toString().equals(smallAppJumpInfo.mediaSmallAppId)) {
            smallAppJumpInfo.mediaSmallAppId = "";
        }
    }

    private static JSONObject writeFields(AdInfo.SmallAppJumpInfo smallAppJumpInfo, JSONObject json) {
        // A null json makes a fresh object. Otherwise entries are added to the caller's object,
        // and that same object is returned.
        if (json == null) {
            json = new JSONObject();
        }
        String jumpUrl = smallAppJumpInfo.smallAppJumpUrl;
        // Fields that are null or "" are not written, so a jump info read from an object with no
        // keys writes back an object with none of these keys.
        if (jumpUrl != null && !jumpUrl.equals("")) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 142), smallAppJumpInfo.smallAppJumpUrl);
        }
        String originId = smallAppJumpInfo.originId;
        if (originId != null && !originId.equals("")) {
            JsonUtils.putValue(json, decryptBase64(new byte[]{}, 110), smallAppJumpInfo.originId);
        }
        String mediaSmallAppId = smallAppJumpInfo.mediaSmallAppId;
        if (mediaSmallAppId != null && !mediaSmallAppId.equals("")) {
            JsonUtils.putValue(json, decodeString(new byte[]{}, 196), smallAppJumpInfo.mediaSmallAppId);
        }
        return json;
    }

    /**
     * The cast fails with ClassCastException unless the model is an AdInfo.SmallAppJumpInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFields((AdInfo.SmallAppJumpInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeFields((AdInfo.SmallAppJumpInfo) jsonModel, json);
    }
}
