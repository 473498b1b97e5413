/*
 * Converts the detailType and detailValue strings of an AdEventDetailBuilder to and from JSON,
 * with parseJson and toJson casting the model and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.report.AdEventDetailBuilder;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CommercialContextJsonCodec implements JsonConverter {
    private static void readFields(AdEventDetailBuilder target, JSONObject json) {
        if (json == null) return;
        target.detailType = json.optString(Base64DecryptKt.decrypt(new byte[]{}, 70));
        // optString returns the text "null" for a JSON null value, so this comparison maps it, and
        // also a literal "null" string, back to the empty string.
        if (JSONObject.NULL.toString().equals(target.detailType)) target.detailType = "";
        target.detailValue = json.optString(NativeStringDecoder.decode(new byte[]{}, 255));
        if (JSONObject.NULL.toString().equals(target.detailValue)) target.detailValue = "";
    }

    private static JSONObject writeFields(AdEventDetailBuilder target, JSONObject out) {
        if (out == null) out = new JSONObject();
        // Null and empty strings are both omitted, so either one is written the same way and reads
        // back as "".
        if (target.detailType != null && !target.detailType.equals("")) {
            JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 65), target.detailType);
        }
        if (target.detailValue != null && !target.detailValue.equals("")) {
            JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 226), target.detailValue);
        }
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((AdEventDetailBuilder) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((AdEventDetailBuilder) m, o);  }
}
