/*
 * Converts an UnDownloadConf, whose single field is a nested UnDownloadRegionConf, to and from a
 * JSONObject. The nested model handles its own fields through its parseJson and through the
 * JsonUtils.putJsonModel call.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo.UnDownloadConf;
import com.kwad.sdk.core.response.model.AdInfo.UnDownloadRegionConf;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class UnDownloadConfJsonParser implements JsonConverter {
    private static void parseFields(UnDownloadConf unDownloadConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // A fresh region conf is created on every parse, even when the nested key is absent. In
        // that case optJSONObject hands null to its parseJson.
        unDownloadConf.unDownloadRegionConf = new UnDownloadRegionConf();
        unDownloadConf.unDownloadRegionConf.parseJson(jSONObject.optJSONObject(StringDecoder.decodeString(new byte[]{}, 215)));
    }

    private static JSONObject toJson(UnDownloadConf unDownloadConf, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Written with no zero or null check, unlike the scalar fields in the other parsers.
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 58), unDownloadConf.unDownloadRegionConf);
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFields((UnDownloadConf) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((UnDownloadConf) jsonModel, json);
    }
}
