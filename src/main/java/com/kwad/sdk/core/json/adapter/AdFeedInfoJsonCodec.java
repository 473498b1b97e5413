/*
 * Moves the two integer fields of an AdInfo.AdFeedInfo, videoSoundType and videoAutoPlayType,
 * between a JSONObject and the model, with parseJson and toJson casting the JsonModel and
 * delegating to readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdFeedInfoJsonCodec implements JsonConverter {
    private static void readFields(AdInfo.AdFeedInfo target, JSONObject json) {
        if (json == null) return;
        // optInt yields 0 when the key is absent or its value cannot be read as a number, so a
        // partial object leaves the other field at 0 instead of failing.
        target.videoSoundType = json.optInt(Base64DecryptKt.decrypt(new byte[]{}, 176));
        target.videoAutoPlayType = json.optInt(NativeStringDecoder.decode(new byte[]{}, 185));
    }

    private static JSONObject writeFields(AdInfo.AdFeedInfo target, JSONObject out) {
        // A null out starts a fresh object, while a non-null one is filled in place and returned.
        if (out == null) out = new JSONObject();
        if (target.videoSoundType != 0) {
            JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 76), target.videoSoundType);
        }
        if (target.videoAutoPlayType != 0) {
            JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 182), target.videoAutoPlayType);
        }
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((AdInfo.AdFeedInfo) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((AdInfo.AdFeedInfo) m, o);  }
}
