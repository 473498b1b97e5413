/*
 * Converts a CommercialReportInfo, made of three strings (methodName, pageName, adSource), two
 * flags (isSent, isFinished) and the adNum count, between JSON and the model. Reading fills every
 * field from optString, optBoolean or optInt defaults; writing emits only values that differ from
 * those defaults, so an absent key and a default value read back the same way.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.commercial.play.CommercialReportInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class CommercialReportJsonCodec implements JsonConverter {
    private static void readFields(CommercialReportInfo target, JSONObject json) {
        if (json == null) return;
        target.methodName = json.optString(NativeStringDecoder.decode(new byte[]{}, 157));
        // A JSON null comes back from optString as the text "null", and this resets it to "" as
        // the other string fields do.
        if (JSONObject.NULL.toString().equals(target.methodName)) target.methodName = "";
        // optBoolean gives false for a missing key, which matches the write side leaving false
        // flags out.
        target.isSent = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 93));
        target.adNum = json.optInt(Base64DecryptKt.decrypt(new byte[]{}, 34));
        target.isFinished = json.optBoolean(Base64DecryptKt.decrypt(new byte[]{}, 29));
        target.pageName = json.optString(Base64DecryptKt.decrypt(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(target.pageName)) target.pageName = "";
        target.adSource = json.optString(Base64DecryptKt.decrypt(new byte[]{}, 143));
        if (JSONObject.NULL.toString().equals(target.adSource)) target.adSource = "";
    }

    private static JSONObject writeFields(CommercialReportInfo target, JSONObject out) {
        if (out == null) out = new JSONObject();
        if (target.methodName != null && !target.methodName.equals("")) {
            JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 252), target.methodName);
        }
        // Flags are written only when true and adNum only when non-zero, the same defaults
        // readFields falls back to.
        if (target.isSent) JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 194), target.isSent);
        if (target.adNum != 0) JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 66), target.adNum);
        if (target.isFinished) JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 173), target.isFinished);
        // Null and empty strings are both skipped, and readFields would turn either into "".
        if (target.pageName != null && !target.pageName.equals("")) {
            JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 104), target.pageName);
        }
        if (target.adSource != null && !target.adSource.equals("")) {
            JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 97), target.adSource);
        }
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((CommercialReportInfo) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((CommercialReportInfo) m, o);  }
}
