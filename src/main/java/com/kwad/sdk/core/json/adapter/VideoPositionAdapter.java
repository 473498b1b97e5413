/*
 * Converts a video placement model to and from JSON: four double ratio fields and five int fields
 * for margins, size and border radius. parseJson and toJson cast the JsonModel and delegate to
 * readFields and writeFields. Each key is produced by a decode call. Writing omits any field still
 * at zero, and reading fills absent keys with optDouble's and optInt's defaults.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.WebCardVideoPositionHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.DecryptUtil;

import org.json.JSONObject;

public final class VideoPositionAdapter
        implements JsonConverter {

    private static void readFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        // optDouble yields NaN, not 0, when the key is missing or not numeric. A ratio absent from
        // the input is therefore NaN afterwards. Because NaN != 0.0 is true, writeFields does not
        // skip that field.
        videoPosition.leftMarginRation = jSONObject.optDouble(DecryptUtil.decryptBase64(new byte[]{}, 196));
        videoPosition.topMarginRation = jSONObject.optDouble(DecryptUtil.decryptBase64(new byte[]{}, 143));
        videoPosition.widthRation = jSONObject.optDouble(DecryptUtil.decryptBase64(new byte[]{}, 22));
        videoPosition.heightWidthRation = jSONObject.optDouble(DecryptUtil.decryptBase64(new byte[]{}, 219));
        // The int fields default to 0 when absent, matching the zero test writeFields uses to omit
        // them.
        videoPosition.leftMargin = jSONObject.optInt(DecryptUtil.decryptBase64(new byte[]{}, 62));
        videoPosition.topMargin = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 90));
        videoPosition.width = jSONObject.optInt(DecryptUtil.decryptBase64(new byte[]{}, 83));
        videoPosition.height = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 111));
        videoPosition.borderRadius = jSONObject.optInt(DecryptUtil.decryptBase64(new byte[]{}, 39));
    }

    private static JSONObject writeFields(WebCardVideoPositionHandler.VideoPosition videoPosition, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // Only a value equal to 0.0 is skipped. For example, 0.25 is written. -0.0 is skipped too,
        // since -0.0 != 0.0 is false in Java.
        if (videoPosition.leftMarginRation != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 168), videoPosition.leftMarginRation);
        }
        if (videoPosition.topMarginRation != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 121), videoPosition.topMarginRation);
        }
        if (videoPosition.widthRation != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 249), videoPosition.widthRation);
        }
        if (videoPosition.heightWidthRation != 0.0d) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 34), videoPosition.heightWidthRation);
        }
        // Negative margins pass the != 0 test and are written; only exactly 0 is dropped.
        if (videoPosition.leftMargin != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 203), videoPosition.leftMargin);
        }
        if (videoPosition.topMargin != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 33), videoPosition.topMargin);
        }
        if (videoPosition.width != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 57), videoPosition.width);
        }
        if (videoPosition.height != 0) {
            JsonUtils.putValue(jSONObject, DecryptUtil.decryptBase64(new byte[]{}, 90), videoPosition.height);
        }
        if (videoPosition.borderRadius != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 189), videoPosition.borderRadius);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // A model that is not a WebCardVideoPositionHandler.VideoPosition makes this cast throw
        // ClassCastException.
        readFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeFields((WebCardVideoPositionHandler.VideoPosition) jsonModel, jSONObject);
    }
}
