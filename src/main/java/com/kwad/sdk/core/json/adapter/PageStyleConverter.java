/*
 * Serialises PageStyleParams, which carries two integers, ad style and page type, to and from
 * JSON. parseJson and toJson cast the JsonModel to PageStyleParams and delegate to readFields and
 * writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.page.style.PageStyleParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PageStyleConverter implements JsonConverter {
    private static void readFields(PageStyleParams pageStyleParams, JSONObject jSONObject) {
        // A null object returns at once; otherwise an absent or non-numeric key sets the field to
        // 0.
        if (jSONObject == null) {
            return;
        }

        pageStyleParams.adStyle = jSONObject
                .optInt(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 166));
        pageStyleParams.pageType = jSONObject
                .optInt(com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 55));
    }

    private static JSONObject writeFields(PageStyleParams pageStyleParams, JSONObject jSONObject) {
        // A null target is replaced by a new object that is then filled and returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }

        // A zero value is treated as unset and left out of the output, which readFields turns back
        // into 0.
        if (pageStyleParams.adStyle != 0) {
            JsonUtils.putValue(jSONObject, com.m.codec.NativeStringDecoder.decodeString(new byte[]{}, 82), pageStyleParams.adStyle);
        }

        if (pageStyleParams.pageType != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 101), pageStyleParams.pageType);
        }

        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readFields((PageStyleParams) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((PageStyleParams) jsonModel, jSONObject);
    }
}
