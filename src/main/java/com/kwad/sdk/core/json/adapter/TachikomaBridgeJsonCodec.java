/*
 * Converts the single bridgeType integer of a TachikomaBridgeInfo to and from JSON, with parseJson
 * and toJson casting the generic JsonModel and delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaBridgeInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class TachikomaBridgeJsonCodec implements JsonConverter {
    private static void readFields(TachikomaBridgeInfo target, JSONObject json) {
        if (json == null) return;
        target.bridgeType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 152));
    }

    private static JSONObject writeFields(TachikomaBridgeInfo target, JSONObject out) {
        // Passing null for out makes a new object; otherwise bridgeType is added to the caller's
        // object, and it is skipped at 0, the value optInt returns for a missing key.
        if (out == null) out = new JSONObject();
        if (target.bridgeType != 0) JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 153), target.bridgeType);
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((TachikomaBridgeInfo) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((TachikomaBridgeInfo) m, o);  }
}
