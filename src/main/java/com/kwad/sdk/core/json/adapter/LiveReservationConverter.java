/*
 * Reads and writes the two button titles of a LiveReservationPlayEndInfo, one for details and one
 * for reservation. parseJson and toJson cast the JsonModel to that type and delegate to readFields
 * and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo.MerchantLiveReservationInfo.LiveReservationPlayEndInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class LiveReservationConverter implements JsonConverter {
    private static void readFields(LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // When the key is missing, the title falls back to a decoded default string copied into a
        // new String, so an absent title is not left empty.
        liveReservationPlayEndInfo.detailBtnTitle = jSONObject
                .optString(com.m.codec.NativeStringDecoder.decodeString(new byte[] {}, 239), new String(com.m.codec.NativeStringDecoder.decodeString(new byte[] {}, 10)));

        liveReservationPlayEndInfo.reservationBtnTitle = jSONObject
                .optString(Base64DecryptKt.decryptBase64(new byte[] {}, 239), new String(com.m.codec.NativeStringDecoder.decodeString(new byte[] {}, 185)));
    }

    private static JSONObject writeFields(LiveReservationPlayEndInfo liveReservationPlayEndInfo, JSONObject jSONObject) {
        // A null target is replaced by a new object, which is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Neither title has a guard, so both putValue calls run whatever the field values are,
        // including null.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[] {}, 44), liveReservationPlayEndInfo.detailBtnTitle);

        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[] {}, 159), liveReservationPlayEndInfo.reservationBtnTitle);

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((LiveReservationPlayEndInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((LiveReservationPlayEndInfo) jsonModel, jSONObject);
    }
}
