/*
 * Converts image-loader statistics, three int counts and a double duration, to and from a
 * JSONObject. The public methods cast the model and delegate; reading relies on the optInt and
 * optDouble fallbacks, and writing leaves out any field equal to zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.imageloader.ImageLoaderInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ImageLoaderInfoSerializer implements JsonConverter {
    private static void parseImageLoaderInfo(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        // A null object leaves all four fields as they were.
        if (json == null) {
            return;
        }
        // optInt gives 0 for a missing or non-numeric key, for each of the three counts.
        imageLoaderInfo.totalCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 213));
        imageLoaderInfo.failedCount = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 56));
        imageLoaderInfo.successCount = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 215));
        // optDouble without a fallback gives NaN, not 0, when the key is missing or not numeric.
        imageLoaderInfo.duration = json.optDouble(NativeStringDecoder.decodeString(new byte[]{}, 57));
    }

    private static JSONObject buildImageLoaderJson(ImageLoaderInfo imageLoaderInfo, JSONObject json) {
        // A null target gets a new object; otherwise keys are added to the given one.
        if (json == null) {
            json = new JSONObject();
        }
        if (imageLoaderInfo.totalCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 105), imageLoaderInfo.totalCount);
        }
        if (imageLoaderInfo.failedCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 234), imageLoaderInfo.failedCount);
        }
        if (imageLoaderInfo.successCount != 0) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 170), imageLoaderInfo.successCount);
        }
        // Only exactly 0.0 is skipped; NaN compares unequal to 0.0, so a duration read from a
        // missing key passes this check.
        if (imageLoaderInfo.duration != 0.0d) {
            com.kwad.sdk.utils.JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 109), imageLoaderInfo.duration);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel imageLoaderInfo, JSONObject json) {
        parseImageLoaderInfo((ImageLoaderInfo) imageLoaderInfo, json);
    }

    @Override
    public final JSONObject toJson(JsonModel imageLoaderInfo, JSONObject json) {
        return buildImageLoaderJson((ImageLoaderInfo) imageLoaderInfo, json);
    }
}
