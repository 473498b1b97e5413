/*
 * Stores a DailyLimit, a dailyCount integer and a lastTime long, in JSON and restores it, with
 * parseJson and toJson casting the model and calling readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.frequency.DailyLimit;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PlaySessionJsonCodec implements JsonConverter {
    private static void readFields(DailyLimit target, JSONObject json) {
        if (json == null) return;
        target.dailyCount = json.optInt(Base64DecryptKt.decrypt(new byte[]{}, 57));
        // optLong returns 0 when the key is missing; since writeFields leaves zeros out, both
        // fields at 0 give an empty object, and an empty object parses back to 0 for both.
        target.lastTime = json.optLong(NativeStringDecoder.decode(new byte[]{}, 85));
    }

    private static JSONObject writeFields(DailyLimit target, JSONObject out) {
        if (out == null) out = new JSONObject();
        if (target.dailyCount != 0) JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 74), target.dailyCount);
        if (target.lastTime != 0) JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 217), target.lastTime);
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((DailyLimit) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((DailyLimit) m, o);  }
}
