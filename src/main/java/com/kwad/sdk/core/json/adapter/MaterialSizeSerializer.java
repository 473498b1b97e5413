/*
 * Converts a material size, a width and a height, between a MaterialSize model and a JSONObject.
 * parseJson and toJson cast the generic model and delegate to a private reader and writer. Absent
 * keys read as 0, and zero dimensions are not written.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo.MaterialSize;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class MaterialSizeSerializer implements JsonConverter {
    private static void readMaterialSize(MaterialSize materialSize, JSONObject jsonObject) {
        // A null object leaves the current width and height untouched.
        if (jsonObject == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric value. A double such as 720.9 would be
        // truncated to 720.
        materialSize.width = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 85));
        materialSize.height = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 21));
    }

    private static JSONObject writeMaterialSize(MaterialSize materialSize, JSONObject jsonObject) {
        if (jsonObject == null) {
            // A new object is returned when none is supplied.
            jsonObject = new JSONObject();
        }
        // A zero width or height writes no key, so a 0 by 0 size serialises to an object with no
        // keys from this writer.
        if (materialSize.width != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 254), materialSize.width);
        }
        if (materialSize.height != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 232), materialSize.height);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readMaterialSize((MaterialSize) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMaterialSize((MaterialSize) jsonModel, jsonObject);
    }
}
