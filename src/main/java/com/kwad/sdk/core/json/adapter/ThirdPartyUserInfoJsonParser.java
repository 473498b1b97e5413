package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ThirdPartyUserInfoJsonParser implements JsonConverter {
    /**
     * Does nothing for null JSON; otherwise every field is reassigned, so missing keys reset
     * strings to "" and ints to 0.
     */
    private static void readFields(com.kwad.sdk.core.request.model.ThirdPartyUserInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.thirdUserId = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 115));
        // Maps the "null" text of a JSON null, or a literal "null" string, to "".
        if (JSONObject.NULL.toString().equals(info.thirdUserId)) {
            info.thirdUserId = "";
        }
        info.thirdUserName = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(info.thirdUserName)) {
            info.thirdUserName = "";
        }
        // thirdAge and thirdGender take optInt's 0 when absent or not numeric, while a numeric
        // string such as "25" is coerced to 25.
        info.thirdAge = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 3));
        info.thirdGender = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 89));
        info.thirdInterest = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 177));
        if (JSONObject.NULL.toString().equals(info.thirdInterest)) {
            info.thirdInterest = "";
        }
    }

    private static JSONObject writeFields(com.kwad.sdk.core.request.model.ThirdPartyUserInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Only set values are emitted, meaning non-empty strings and non-zero ints, so an age or
        // gender of 0 never appears in the output.
        if (info.thirdUserId != null && !info.thirdUserId.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 215), info.thirdUserId);
        }
        if (info.thirdUserName != null && !info.thirdUserName.equals("")) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 34), info.thirdUserName);
        }
        if (info.thirdAge != 0) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 133), info.thirdAge);
        }
        if (info.thirdGender != 0) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 26), info.thirdGender);
        }
        if (info.thirdInterest != null && !info.thirdInterest.equals("")) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 193), info.thirdInterest);
        }
        // Returns the object it filled, which is the caller's own when json was non-null.
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((com.kwad.sdk.core.request.model.ThirdPartyUserInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((com.kwad.sdk.core.request.model.ThirdPartyUserInfo) jsonModel, jsonObject);
    }
}
