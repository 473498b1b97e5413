/*
 * Converts an AdGlobalConfigInfo to and from JSON: one integer field plus two nested models,
 * NeoScanAggregationSceneInfo and AdVideoPreCacheConfig, which are read through their own
 * parseJson and written through JsonUtils.putModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdGlobalConfigInfo;
import com.kwad.sdk.core.response.model.AdVideoPreCacheConfig;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdGlobalConfigJsonCodec implements JsonConverter {
    private static void readFields(AdGlobalConfigInfo target, JSONObject json) {
        if (json == null) return;
        target.neoPageType = json.optInt(Base64DecryptKt.decrypt(new byte[]{}, 213));
        // Both nested objects are replaced with fresh instances on every parse, even when the JSON
        // lacks them, and optJSONObject then hands null to their parseJson, so earlier nested
        // state is not kept.
        target.neoScanAggregationSceneInfo = new AdGlobalConfigInfo.NeoScanAggregationSceneInfo();
        target.neoScanAggregationSceneInfo.parseJson(json.optJSONObject(NativeStringDecoder.decode(new byte[]{}, 155)));
        target.adVideoPreCacheConfig = new AdVideoPreCacheConfig();
        target.adVideoPreCacheConfig.parseJson(json.optJSONObject(Base64DecryptKt.decrypt(new byte[]{}, 164)));
    }

    private static JSONObject writeFields(AdGlobalConfigInfo target, JSONObject out) {
        if (out == null) out = new JSONObject();
        // Only neoPageType is skipped at zero; the two nested models go to putModel
        // unconditionally, so how a null or empty model is written is up to JsonUtils.putModel.
        if (target.neoPageType != 0) JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 220), target.neoPageType);
        JsonUtils.putModel(out, Base64DecryptKt.decrypt(new byte[]{}, 192), target.neoScanAggregationSceneInfo);
        JsonUtils.putModel(out, Base64DecryptKt.decrypt(new byte[]{}, 153), target.adVideoPreCacheConfig);
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((AdGlobalConfigInfo) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((AdGlobalConfigInfo) m, o);  }
}
