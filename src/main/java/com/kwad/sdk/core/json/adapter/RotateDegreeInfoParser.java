/*
 * Converts an AdMatrixInfo.RotateDegreeInfo, which holds the two integers rotateDegree and
 * direction, to and from JSON. parseJson and toJson cast the model and delegate to the private
 * helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RotateDegreeInfoParser implements JsonConverter {
    private static void readFromJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Without a fallback, optInt makes an absent or non-numeric value 0.
        rotateDegreeInfo.rotateDegree = json.optInt(NativeStringDecoder.decodeString(new byte[]{},  154));
        rotateDegreeInfo.direction = json.optInt(NativeStringDecoder.decodeString(new byte[]{},  3));
    }

    /**
     * Each integer is written only when non-zero, so rotateDegree 30 with direction 0 yields one
     * key. The result is the passed json, or a new object when that is null.
     */
    private static JSONObject writeToJson(AdMatrixInfo.RotateDegreeInfo rotateDegreeInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        int rotateDegree = rotateDegreeInfo.rotateDegree;
        if (rotateDegree != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{},  188), rotateDegree);
        }
        int direction = rotateDegreeInfo.direction;
        if (direction != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{},  216), direction);
        }
        return json;
    }

    /**
     * A model of the wrong type fails the cast with ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        readFromJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return writeToJson((AdMatrixInfo.RotateDegreeInfo) jsonModel, json);
    }
}
