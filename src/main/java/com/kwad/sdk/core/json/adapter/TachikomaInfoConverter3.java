/*
 * Reads and writes the single template URL string of TachikomaParams. parseJson and toJson cast
 * the JsonModel to TachikomaParams and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaInfoConverter3 implements JsonConverter {
    private static void readFields(TachikomaParams tachikomaParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optString gives "" for a missing key but the text "null" for a JSON null value.
        tachikomaParams.templateUrl = jSONObject
                .optString(Base64DecryptKt.decryptBase64(new byte[]{}, 197));

        // That "null" text is turned into an empty string so both cases leave the same value.
        if (JSONObject.NULL
                .toString()
                .equals(tachikomaParams.templateUrl)) {
            tachikomaParams.templateUrl = "";
        }
    }

    private static JSONObject writeFields(TachikomaParams tachikomaParams, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Null or empty URLs are not written, so the key appears only for a non-empty URL.
        if (tachikomaParams.templateUrl != null && !tachikomaParams.templateUrl.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[] {}, 4),
                    tachikomaParams.templateUrl);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((TachikomaParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((TachikomaParams) jsonModel, jSONObject);
    }
}
