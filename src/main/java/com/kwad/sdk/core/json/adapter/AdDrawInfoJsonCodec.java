/*
 * Maps the videoSoundType integer of an AdInfo.AdDrawInfo between a JSONObject and the model:
 * readFields fills it, writeFields emits it, and the two JsonConverter methods cast the generic
 * model and delegate to them.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class AdDrawInfoJsonCodec implements JsonConverter {
    private static void readFields(AdInfo.AdDrawInfo target, JSONObject json) {
        if (json == null) return;
        target.videoSoundType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 143));
    }

    private static JSONObject writeFields(AdInfo.AdDrawInfo target, JSONObject out) {
        if (out == null) out = new JSONObject();
        // Zero is left out of the output, and readFields turns a missing key back into 0 through
        // optInt.
        if (target.videoSoundType != 0) {
            JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 26), target.videoSoundType);
        }
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((AdInfo.AdDrawInfo) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((AdInfo.AdDrawInfo) m, o);  }
}
