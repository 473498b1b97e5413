/*
 * Converts a LiveStats to and from a JSONObject. The fields are an int status, long total-watching
 * and live durations, int watching and like user counts, and display strings for both counts.
 * Parsing overwrites every field: numbers default to 0, and text defaults to "" when absent or
 * JSON null. Building emits only non-zero numbers and non-empty strings, into the caller's object
 * or a fresh one. Both interface methods cast the model to LiveStats.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.LiveStatsHandler.LiveStats;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class LiveStatsSerializer implements JsonConverter {
    /**
     * A null object leaves the model untouched. optInt and optLong coerce numeric strings, so a
     * key holding "5" still parses to 5, while a missing or non-numeric key gives 0.
     */
    private static void parseLiveStats(LiveStats liveStats, JSONObject json) {
        if (json == null) {
            return;
        }
        liveStats.status = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 81));
        liveStats.totalWatchingDuration = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 136));
        liveStats.watchingUserCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 211));
        liveStats.displayWatchingUserCount = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 234));
        // Clears the "null" text that optString returns for a JSON null, so the display string is
        // either real text or "".
        if (JSONObject.NULL.toString().equals(liveStats.displayWatchingUserCount)) {
            liveStats.displayWatchingUserCount = "";
        }
        liveStats.liveDuration = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 194));
        liveStats.likeUserCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 232));
        liveStats.displayLikeUserCount = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 76));
        // Same null-to-empty rule, applied to the like-count display string.
        if (JSONObject.NULL.toString().equals(liveStats.displayLikeUserCount)) {
            liveStats.displayLikeUserCount = "";
        }
    }

    /**
     * Each number is written only when non-zero and each string only when non-empty. For example,
     * status 2 and likeUserCount 10 with every other field at its default send exactly two values
     * to JsonUtils.putValue.
     */
    private static JSONObject buildLiveStats(LiveStats liveStats, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        if (liveStats.status != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 124), liveStats.status);
        }
        if (liveStats.totalWatchingDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 73), liveStats.totalWatchingDuration);
        }
        if (liveStats.watchingUserCount != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 226), liveStats.watchingUserCount);
        }
        // The display strings are held apart from the numeric counts, so a count and its display
        // text are checked and written independently.
        String displayWatchingUserCount = liveStats.displayWatchingUserCount;
        if (displayWatchingUserCount != null && !displayWatchingUserCount.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 234), liveStats.displayWatchingUserCount);
        }
        if (liveStats.liveDuration != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 149), liveStats.liveDuration);
        }
        if (liveStats.likeUserCount != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 184), liveStats.likeUserCount);
        }
        String displayLikeUserCount = liveStats.displayLikeUserCount;
        if (displayLikeUserCount != null && !displayLikeUserCount.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 73), liveStats.displayLikeUserCount);
        }
        return json;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseLiveStats((LiveStats) jsonModel, json);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildLiveStats((LiveStats) jsonModel, json);
    }
}
