/*
 * Converts the two int fields of an EndCardInfo, cardShowPlayCount and cardType, to and from a
 * JSONObject. parseJson and toJson cast the model and delegate to the private helpers, and 0
 * serves as the unset value in both directions.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class EndCardInfoParser implements JsonConverter {
    private static void fillFromJson(AdMatrixInfo.EndCardInfo obj, JSONObject json) {
        if (json == null) {
            return;
        }
        // A missing or non-numeric value gives 0, and the field is overwritten even then.
        obj.cardShowPlayCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 96));
        obj.cardType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 157));
    }

    private static JSONObject fillToJson(AdMatrixInfo.EndCardInfo obj, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is skipped, so cardShowPlayCount 0 adds no key. Parsing that output yields 0 again,
        // which keeps a round trip stable.
        if (obj.cardShowPlayCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 52), obj.cardShowPlayCount);
        }
        if (obj.cardType != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 154), obj.cardType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        fillFromJson((AdMatrixInfo.EndCardInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return fillToJson((AdMatrixInfo.EndCardInfo) jsonModel, json);
    }
}
