/*
 * Maps AdMatrixInfo.NeoVideoInfo to and from JSON; its only field is a nested
 * AdMatrixInfo.AdInteractionInfo, which parses and serializes itself.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class NeoVideoInfoParser implements JsonConverter {
    private static void parseFields(AdMatrixInfo.NeoVideoInfo info, JSONObject json) {
        if (json == null) return;

        // Every non-null parse replaces any earlier AdInteractionInfo with a new one, even when
        // the nested key is absent and optJSONObject yields null, so the field is not null after
        // parsing.
        info.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        info.interactionInfo.parseJson(json.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 95)));
    }

    private static JSONObject buildJson(AdMatrixInfo.NeoVideoInfo info, JSONObject json) {
        if (json == null) json = new JSONObject();

        // Unlike the flat fields in the other parsers, there is no default-value check here; the
        // nested model is passed to JsonUtils.putJsonModel as is.
        JsonUtils.putJsonModel(json, Base64DecryptKt.decryptBase64(new byte[]{}, 140), info.interactionInfo);

        return json;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject json) {
        parseFields((AdMatrixInfo.NeoVideoInfo) model, json);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject json) {
        return buildJson((AdMatrixInfo.NeoVideoInfo) model, json);
    }
}
