/*
 * Converts a PageInfo2 model to and from a JSONObject holding three integer counters: page number,
 * page size and total count. parseJson and toJson cast the generic JsonModel to PageInfo2 and hand
 * off to readFields and writeFields, so a model of any other type fails with ClassCastException.
 * Each key string is produced by a decoder call at the point of use rather than held in a
 * constant.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.model.PageInfo2;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AreaInfoConverter implements JsonConverter {
    /**
     * A null object leaves the model unchanged; a missing or non-numeric key sets the field to 0
     * through optInt's default.
     */
    private static void readFields(PageInfo2 pageInfo2, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }

        String key = Base64DecryptKt.decryptBase64(new byte[]{}, 25);
        pageInfo2.pageNo = jSONObject.optInt(key);

        key = com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 32);
        pageInfo2.pageSize = jSONObject.optInt(key);

        key = Base64DecryptKt.decryptBase64(new byte[]{}, 58);
        pageInfo2.totalCount = jSONObject.optInt(key);
    }

    private static JSONObject writeFields(PageInfo2 pageInfo2, JSONObject jSONObject) {
        // Passing null gets a fresh object back; otherwise keys are added to the caller's object,
        // which is also the return value.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // Zero values are left out of the output, and an absent key reads back as 0 through
        // optInt.
        if (pageInfo2.pageNo != 0) {
            String key = com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 228);
            JsonUtils.putValue(jSONObject, key, pageInfo2.pageNo);
        }

        if (pageInfo2.pageSize != 0) {
            String key = Base64DecryptKt.decryptBase64(new byte[] {}, 221);
            JsonUtils.putValue(jSONObject, key, pageInfo2.pageSize);
        }

        if (pageInfo2.totalCount != 0) {
            JsonUtils.putValue(jSONObject, com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 32), pageInfo2.totalCount);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PageInfo2) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PageInfo2) jsonModel, jSONObject);
    }
}
