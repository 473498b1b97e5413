/*
 * Maps the VideoInfo nested in PhotoInfo to and from a JSONObject: three strings, duration, size,
 * width, height and four ratio doubles. parseJson and toJson only cast the model and delegate to
 * private static helpers, so any other JsonModel type fails with ClassCastException. Reading fills
 * the model in place, turning absent keys into 0, 0.0 or an empty string, except the width and
 * height ratios, which fall back to values parsed from decoded text. Writing skips empty strings
 * and zero numbers, but always emits the two size ratios.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.PhotoInfo;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import org.json.JSONObject;

public final class VideoInfoParser implements JsonConverter {
    /**
     * Null input returns early and leaves every field untouched; otherwise each field is
     * overwritten, including those whose key is missing.
     */
    private static void parseVideoInfo(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoInfo.videoUrl = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 26));
        // optString yields the text "null" for a JSON null, so the same "null"-to-empty check is
        // repeated for each string field.
        if (JSONObject.NULL.toString().equals(videoInfo.videoUrl)) {
            videoInfo.videoUrl = "";
        }
        videoInfo.manifest = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 6));
        if (JSONObject.NULL.toString().equals(videoInfo.manifest)) {
            videoInfo.manifest = "";
        }
        videoInfo.firstFrame = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(videoInfo.firstFrame)) {
            videoInfo.firstFrame = "";
        }
        // optLong and optInt give 0 when the key is missing or not a number; org.json also coerces
        // numeric strings and truncates decimals, so "12" or 12.7 both read as 12.
        videoInfo.duration = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 157));
        videoInfo.size = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 93));
        videoInfo.width = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 31));
        videoInfo.height = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 228));
        videoInfo.leftRatio = jSONObject.optDouble(StringDecoder.decodeString(new byte[]{}, 15));
        videoInfo.topRatio = jSONObject.optDouble(Base64DecryptKt.decryptBase64(new byte[]{}, 43));
        // The fallback is built by parsing decoded text with new Double, which throws
        // NumberFormatException if that text is not a number; optDouble returns it when the key is
        // absent or unreadable.
        videoInfo.widthRatio = jSONObject.optDouble(Base64DecryptKt.decryptBase64(new byte[]{}, 73), new Double(StringDecoder.decodeString(new byte[]{}, 179)).doubleValue());
        videoInfo.heightRatio = jSONObject.optDouble(Base64DecryptKt.decryptBase64(new byte[]{}, 62), new Double(StringDecoder.decodeString(new byte[]{}, 107)).doubleValue());
    }

    /**
     * Fills the caller's object when given, keeping its existing keys and returning the same
     * instance; a null argument gets a new object.
     */
    private static JSONObject buildVideoInfoJson(PhotoInfo.VideoInfo videoInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        String str = videoInfo.videoUrl;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 124), videoInfo.videoUrl);
        }
        String str2 = videoInfo.manifest;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 72), videoInfo.manifest);
        }
        String str3 = videoInfo.firstFrame;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 65), videoInfo.firstFrame);
        }
        // Zero is treated as unset for every integer field, so duration, size, width or height of
        // 0 produce no key.
        if (videoInfo.duration != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 28), videoInfo.duration);
        }
        if (videoInfo.size != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 99), videoInfo.size);
        }
        if (videoInfo.width != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 115), videoInfo.width);
        }
        if (videoInfo.height != 0) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 55), videoInfo.height);
        }
        // Comparison with 0.0 is exact: 0.0001 is written, only exact zero is skipped.
        if (videoInfo.leftRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 98), videoInfo.leftRatio);
        }
        if (videoInfo.topRatio != 0.0d) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 94), videoInfo.topRatio);
        }
        // The two size ratios are written with no zero check, so an explicit 0.0 appears in the
        // output rather than being left to a reader's fallback.
        JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 149), videoInfo.widthRatio);
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 193), videoInfo.heightRatio);
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseVideoInfo((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildVideoInfoJson((PhotoInfo.VideoInfo) jsonModel, jSONObject);
    }
}
