/*
 * Moves a FullscreenStats' long play duration and int play count between the model and a
 * JSONObject. It reads with optLong and optInt and writes only non-zero values, into the caller's
 * object or a fresh one.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.fullscreen.model.FullscreenStats;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class FullscreenStatsSerializer implements JsonConverter {
    /**
     * With a non-null object both fields are overwritten. A missing key, or one that cannot be
     * coerced to a number, yields 0, so absent data resets earlier values.
     */
    private static void parseFullscreenStats(FullscreenStats fullscreenStats, JSONObject json) {
        if (json == null) {
            return;
        }
        fullscreenStats.playDuration = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 168));
        fullscreenStats.playCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 190));
    }

    private static JSONObject buildFullscreenStats(FullscreenStats fullscreenStats, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero counts as unset here. A duration of 0 with a count of 3 sends only the count to
        // JsonUtils.putValue.
        if (fullscreenStats.playDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 67), fullscreenStats.playDuration);
        }
        if (fullscreenStats.playCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 36), fullscreenStats.playCount);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFullscreenStats((FullscreenStats) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildFullscreenStats((FullscreenStats) jsonModel, json);
    }
}
