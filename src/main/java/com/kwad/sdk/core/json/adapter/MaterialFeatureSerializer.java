/*
 * Moves a material feature record between a MaterialFeature model and a JSONObject. The record
 * holds URLs for the material, cover, first frame, blurred background and webp cover, plus numeric
 * ids, video duration and size, like and comment counts, source and a rule id. parseJson and
 * toJson cast the generic JsonModel and delegate to a private reader or writer. The reader fills
 * every field, using org.json defaults for absent keys. The writer skips every field still at its
 * default, so a value of 0 or "" cannot be told apart from a missing key.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo.AdMaterialInfo.MaterialFeature;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class MaterialFeatureSerializer implements JsonConverter {
    private static void readMaterialFeature(MaterialFeature materialFeature, JSONObject jsonObject) {
        // Returning early keeps whatever values the model already had, so a null object is not the
        // same as an empty one, which would reset every field to 0 or "".
        if (jsonObject == null) {
            return;
        }
        // optInt yields 0 when the key is missing or its value cannot be read as a number. The int
        // and long fields below follow the same rule.
        materialFeature.featureType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 182));
        materialFeature.materialUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 206));
        // A JSON null comes back from optString as the string "null". Each string field is
        // normalised to "" this way, so a genuine "null" text value is lost as well.
        if (JSONObject.NULL.toString().equals(materialFeature.materialUrl)) {
            materialFeature.materialUrl = "";
        }
        // photoId and the two counts are read as long, so values beyond the int range keep their
        // full width.
        materialFeature.photoId = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 54));
        materialFeature.coverUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 200));
        if (JSONObject.NULL.toString().equals(materialFeature.coverUrl)) {
            materialFeature.coverUrl = "";
        }
        materialFeature.videoDuration = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 130));
        materialFeature.firstFrame = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 111));
        if (JSONObject.NULL.toString().equals(materialFeature.firstFrame)) {
            materialFeature.firstFrame = "";
        }
        materialFeature.blurBackgroundUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 121));
        if (JSONObject.NULL.toString().equals(materialFeature.blurBackgroundUrl)) {
            materialFeature.blurBackgroundUrl = "";
        }
        materialFeature.webpCoverUrl = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 85));
        if (JSONObject.NULL.toString().equals(materialFeature.webpCoverUrl)) {
            materialFeature.webpCoverUrl = "";
        }
        // A missing width or height is read as 0, the same as an explicit zero.
        materialFeature.videoWidth = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 51));
        materialFeature.videoHeight = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 181));
        materialFeature.likeCount = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 172));
        materialFeature.commentCount = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 146));
        materialFeature.source = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 119));
        // ruleId is read as a string, so a numeric JSON value arrives as its decimal text, for
        // example 12 becomes "12".
        materialFeature.ruleId = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 247));
        if (JSONObject.NULL.toString().equals(materialFeature.ruleId)) {
            materialFeature.ruleId = "";
        }
    }

    private static JSONObject writeMaterialFeature(MaterialFeature materialFeature, JSONObject jsonObject) {
        // When no target is passed, a new object is created. Otherwise keys are added into the
        // caller's object and any others it already holds stay in place.
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Each numeric field is written only when non-zero. A legitimately zero value, such as a
        // zero duration, is therefore dropped and reads back as 0 only through the reader's
        // default.
        if (materialFeature.featureType != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 145), materialFeature.featureType);
        }
        // Both null and empty strings count as absent, so the reader's "" and an unset null field
        // serialise the same way.
        if (!(materialFeature.materialUrl == null || materialFeature.materialUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 98), materialFeature.materialUrl);
        }
        if (materialFeature.photoId != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 133), materialFeature.photoId);
        }
        if (!(materialFeature.coverUrl == null || materialFeature.coverUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 246), materialFeature.coverUrl);
        }
        if (materialFeature.videoDuration != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 165), materialFeature.videoDuration);
        }
        if (!(materialFeature.firstFrame == null || materialFeature.firstFrame.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 198), materialFeature.firstFrame);
        }
        if (!(materialFeature.blurBackgroundUrl == null || materialFeature.blurBackgroundUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 66), materialFeature.blurBackgroundUrl);
        }
        if (!(materialFeature.webpCoverUrl == null || materialFeature.webpCoverUrl.equals(""))) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 147), materialFeature.webpCoverUrl);
        }
        if (materialFeature.videoWidth != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 14), materialFeature.videoWidth);
        }
        if (materialFeature.videoHeight != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 191), materialFeature.videoHeight);
        }
        if (materialFeature.likeCount != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 143), materialFeature.likeCount);
        }
        if (materialFeature.commentCount != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 142), materialFeature.commentCount);
        }
        // source is written only when non-zero, so a source of 0 produces no key.
        if (materialFeature.source != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 90), materialFeature.source);
        }
        if (!(materialFeature.ruleId == null || materialFeature.ruleId.equals(""))) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 100), materialFeature.ruleId);
        }
        // The returned object is the caller's own instance when one was passed, not a copy.
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        // The cast fails with ClassCastException for any model other than MaterialFeature.
        readMaterialFeature((MaterialFeature) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeMaterialFeature((MaterialFeature) jsonModel, jsonObject);
    }
}
