/*
 * Converts a KGeoInfo between its fields and JSON: latitude and longitude as doubles, range and
 * rate as integers. parseJson and toJson cast the JsonModel to KGeoInfo and delegate to the static
 * helpers, which return early or create a new object when given null.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.kgeo.KGeoInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class KGeoInfoConverter implements JsonConverter {
    private static void readFields(KGeoInfo kGeoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        // optDouble returns NaN, not 0, for a missing or non-numeric key, so an absent coordinate
        // becomes NaN here.
        kGeoInfo.latitude = jSONObject.optDouble(com.m.codec.NativeStringDecoder.decodeString(new byte[] {}, 5));
        kGeoInfo.longitude = jSONObject.optDouble(com.m.codec.NativeStringDecoder.decodeString(new byte[] {}, 86));

        // The integer fields default to 0 when their key is absent.
        kGeoInfo.range = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 39));

        kGeoInfo.rate = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 84));
    }

    private static JSONObject writeFields(KGeoInfo kGeoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Coordinates equal to 0.0 are skipped; a NaN coordinate is not, since NaN != 0.0 is true,
        // so it reaches putValue.
        if (kGeoInfo.latitude != 0.0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[] {}, 200), kGeoInfo.latitude);
        }

        if (kGeoInfo.longitude != 0.0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[] {}, 250), kGeoInfo.longitude);
        }

        // range and rate are written only when nonzero, and an absent key reads back as 0.
        if (kGeoInfo.range != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[] {}, 86), kGeoInfo.range);
        }

        if (kGeoInfo.rate != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[] {}, 226), kGeoInfo.rate);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((KGeoInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((KGeoInfo) jsonModel, jSONObject);
    }
}
