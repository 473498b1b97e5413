package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CommonInfoJsonParser implements JsonConverter {
    /**
     * Null JSON is ignored; otherwise every field is overwritten, and the long fields use optLong,
     * which gives 0 for a missing key and truncates fractions, so 12.9 reads as 12.
     */
    private static void readFields(com.kwad.components.core.common.model.CommonInfo info, JSONObject json) {
        if (json == null) {
            return;
        }
        info.name = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 69));
        // Turns the "null" text that optString yields for a JSON null into "".
        if (JSONObject.NULL.toString().equals(info.name)) {
            info.name = "";
        }
        info.startTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 162));
        info.endTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 72));
        // duration is read from its own key, not computed from startTime and endTime, so the three
        // values can disagree.
        info.duration = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 68));
        info.extra = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 172));
        if (JSONObject.NULL.toString().equals(info.extra)) {
            info.extra = "";
        }
    }

    private static JSONObject writeFields(com.kwad.components.core.common.model.CommonInfo info, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (info.name != null && !info.name.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 191), info.name);
        }
        // Zero times and durations are left out; 0L is also what readFields produces for a missing
        // key, so omitting them loses nothing on a later read.
        if (info.startTime != 0L) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 249), info.startTime);
        }
        if (info.endTime != 0L) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 0), info.endTime);
        }
        if (info.duration != 0L) {
            JsonUtils.putValue(json,
                    NativeStringDecoder.decodeString(new byte[]{}, 24), info.duration);
        }
        // extra is written only when non-null and non-empty, matching the "" that readFields
        // stores when the key is missing.
        if (info.extra != null && !info.extra.equals("")) {
            JsonUtils.putValue(json,
                    Base64DecryptKt.decryptBase64(new byte[]{}, 123), info.extra);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readFields((com.kwad.components.core.common.model.CommonInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((com.kwad.components.core.common.model.CommonInfo) jsonModel, jsonObject);
    }
}
