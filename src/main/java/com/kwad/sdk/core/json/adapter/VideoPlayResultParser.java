/*
 * Maps VideoReporter.VideoPlayResult to and from a JSONObject: a result code, a message, the video
 * URL, three long identifiers and an extra-data string. parseJson and toJson cast the model and
 * delegate to private static helpers, so a model of any other type fails with ClassCastException.
 * Reading fills the model in place with 0 or an empty string for missing keys. Writing adds a key
 * only for non-zero numbers and non-empty strings.
 */
package com.kwad.sdk.core.json.adapter;

import app.crypto.strings.Base64DecryptKt;
import com.kwad.components.core.video.report.VideoReporter;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import org.json.JSONObject;

public final class VideoPlayResultParser implements JsonConverter {
    /**
     * A null object returns without touching the model; with an object, every field is assigned,
     * so missing keys reset earlier values.
     */
    private static void parseVideoPlayResult(VideoReporter.VideoPlayResult videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        videoPlayResult.code = jSONObject.optInt(StringDecoder.decodeString(new byte[]{}, 134));
        videoPlayResult.msg = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 99));
        // optString returns the text "null" for a JSON null; that value is cleared to empty here
        // and for each later string field.
        if (JSONObject.NULL.toString().equals(videoPlayResult.msg)) {
            videoPlayResult.msg = "";
        }
        videoPlayResult.videoUrl = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 103));
        if (JSONObject.NULL.toString().equals(videoPlayResult.videoUrl)) {
            videoPlayResult.videoUrl = "";
        }
        // The identifiers are read as longs, so values beyond the int range keep their full width;
        // a missing or non-numeric key gives 0.
        videoPlayResult.llsid = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 203));
        videoPlayResult.creativeId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 6));
        videoPlayResult.contentId = jSONObject.optLong(StringDecoder.decodeString(new byte[]{}, 110));
        videoPlayResult.extraData = jSONObject.optString(StringDecoder.decodeString(new byte[]{}, 35));
        if (JSONObject.NULL.toString().equals(videoPlayResult.extraData)) {
            videoPlayResult.extraData = "";
        }
    }

    /**
     * Writes into the given object (keeping its keys and returning the same instance) or into a
     * new one when null.
     */
    private static JSONObject buildVideoPlayResultJson(VideoReporter.VideoPlayResult videoPlayResult, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A code of 0 is omitted, so a zero result code and an absent code look the same in the
        // output.
        if (videoPlayResult.code != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 207), videoPlayResult.code);
        }
        String str = videoPlayResult.msg;
        if (str != null && !str.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 154), videoPlayResult.msg);
        }
        String str2 = videoPlayResult.videoUrl;
        if (str2 != null && !str2.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 174), videoPlayResult.videoUrl);
        }
        // Each identifier is written only when non-zero, e.g. llsid 0 adds nothing while
        // 123456789012 adds a long entry.
        if (videoPlayResult.llsid != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 1), videoPlayResult.llsid);
        }
        if (videoPlayResult.creativeId != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 248), videoPlayResult.creativeId);
        }
        if (videoPlayResult.contentId != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 55), videoPlayResult.contentId);
        }
        String str3 = videoPlayResult.extraData;
        if (str3 != null && !str3.equals("")) {
            JsonUtils.putValue(jSONObject, StringDecoder.decodeString(new byte[]{}, 169), videoPlayResult.extraData);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The cast requires the model to be a VideoPlayResult; the helper then ignores a null JSON
        // object.
        parseVideoPlayResult((VideoReporter.VideoPlayResult) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return buildVideoPlayResultJson((VideoReporter.VideoPlayResult) jsonModel, jSONObject);
    }
}
