/*
 * Maps VideoReporter.VideoPlayStats to and from a JSONObject: four long durations, a play count,
 * the video URL, three long identifiers and an extra-data string. The public JsonConverter methods
 * only cast the model and pass it to private static helpers, so another JsonModel type fails with
 * ClassCastException. Reading fills the model in place, giving 0 or an empty string for keys that
 * are absent. Writing emits a key only for non-zero numbers and non-empty strings, so the output
 * holds just the measured values.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.core.video.report.VideoReporter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayStatsParser implements JsonConverter {
    /**
     * Returns at once for null input, leaving the model unchanged; otherwise every field is
     * assigned, including those whose key is missing.
     */
    private static void parseVideoPlayStats(VideoReporter.VideoPlayStats videoPlayStats, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // The durations are longs; optLong gives 0 for a missing or non-numeric key and truncates
        // decimals, so 1500.9 reads as 1500.
        videoPlayStats.prepareDuration = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 144));
        videoPlayStats.bufferDuration = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 217));
        videoPlayStats.playDuration = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 189));
        videoPlayStats.videoDuration = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 18));
        // Unlike the durations, the play count is read as an int, so a number beyond the int range
        // does not keep its value.
        videoPlayStats.playCount = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 132));
        videoPlayStats.videoUrl = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 90));
        // optString turns a JSON null into the text "null", which is stored as empty; the
        // extra-data field below gets the same treatment.
        if (JSONObject.NULL.toString().equals(videoPlayStats.videoUrl)) {
            videoPlayStats.videoUrl = "";
        }
        videoPlayStats.llsid = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 108));
        videoPlayStats.creativeId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 174));
        videoPlayStats.contentId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 229));
        videoPlayStats.extraData = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 153));
        if (JSONObject.NULL.toString().equals(videoPlayStats.extraData)) {
            videoPlayStats.extraData = "";
        }
    }

    /**
     * Adds keys to the caller's object when given and returns that same instance; a null argument
     * gets a new object.
     */
    private static JSONObject buildVideoPlayStatsJson(VideoReporter.VideoPlayStats videoPlayStats, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Each numeric stat is skipped at 0, so a playback with no buffering writes no buffer
        // duration key at all.
        if (videoPlayStats.prepareDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 32), videoPlayStats.prepareDuration);
        }
        if (videoPlayStats.bufferDuration != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 200), videoPlayStats.bufferDuration);
        }
        if (videoPlayStats.playDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 72), videoPlayStats.playDuration);
        }
        if (videoPlayStats.videoDuration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 121), videoPlayStats.videoDuration);
        }
        if (videoPlayStats.playCount != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 149), videoPlayStats.playCount);
        }
        // Strings need both checks: null avoids passing a missing value, and empty keeps blank
        // text out of the output.
        String str = videoPlayStats.videoUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 20), videoPlayStats.videoUrl);
        }
        if (videoPlayStats.llsid != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 85), videoPlayStats.llsid);
        }
        if (videoPlayStats.creativeId != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 130), videoPlayStats.creativeId);
        }
        if (videoPlayStats.contentId != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 222), videoPlayStats.contentId);
        }
        // Same null-and-empty rule as the URL; an empty extra-data string adds no key.
        String str2 = videoPlayStats.extraData;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 65), videoPlayStats.extraData);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast requires a VideoPlayStats model; a null JSON object is then ignored by the
        // helper.
        parseVideoPlayStats((VideoReporter.VideoPlayStats) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildVideoPlayStatsJson((VideoReporter.VideoPlayStats) jsonModel, jSONObject);
    }
}
