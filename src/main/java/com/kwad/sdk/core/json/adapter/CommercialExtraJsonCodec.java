/*
 * Converts the eventType and eventTag strings of an AdEventBuilder to and from JSON; readFields
 * fills the model and writeFields builds or extends an output object, each wrapped by a casting
 * JsonConverter method.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.report.AdEventBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CommercialExtraJsonCodec implements JsonConverter {
    private static void readFields(AdEventBuilder target, JSONObject json) {
        // A null input returns without touching the model, so existing field values stay as they
        // were.
        if (json == null) return;
        target.eventType = json.optString(Base64DecryptKt.decrypt(new byte[]{}, 71));
        // A missing key gives "" through optString, and a JSON null arrives as "null", which is
        // folded to "" here.
        if (JSONObject.NULL.toString().equals(target.eventType)) target.eventType = "";
        target.eventTag = json.optString(NativeStringDecoder.decode(new byte[]{}, 4));
        if (JSONObject.NULL.toString().equals(target.eventTag)) target.eventTag = "";
    }

    private static JSONObject writeFields(AdEventBuilder target, JSONObject out) {
        if (out == null) out = new JSONObject();
        // Empty values are not written, keeping the output to fields that carry text.
        if (target.eventType != null && !target.eventType.equals("")) {
            JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 78), target.eventType);
        }
        if (target.eventTag != null && !target.eventTag.equals("")) {
            JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 175), target.eventTag);
        }
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((AdEventBuilder) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((AdEventBuilder) m, o);  }
}
