/*
 * Converts an AdStyleInfo.PlayDetailInfo.PatchAdInfo, which holds weak-style and strong-style
 * display settings, to and from an org.json object. parseJson and toJson cast the JsonModel and
 * hand it to fillPatchInfo or buildPatchJson. Reading uses the opt getters throughout, so a
 * missing key falls back to a default instead of throwing. Writing mirrors this: it leaves out
 * empty strings and zero numbers but always writes both booleans. Each key is produced by a
 * decoder call where it is used.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class PatchAdInfoJsonParser implements JsonConverter {

    /**
     * A null json returns without touching patchAdInfo. A missing string becomes "", and a JSON
     * null or a string spelled null is also stored as "".
     */
    private static void fillPatchInfo(AdStyleInfo.PlayDetailInfo.PatchAdInfo patchAdInfo,
                                      JSONObject json) {
        if (json == null) return;

        // optString returns "null" for a JSON null; such values are stored as empty strings
        patchAdInfo.weakStyleIcon = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 56));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleIcon)) {
            patchAdInfo.weakStyleIcon = "";
        }

        patchAdInfo.weakStyleTitle = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 227));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleTitle)) {
            patchAdInfo.weakStyleTitle = "";
        }

        patchAdInfo.weakStyleDownloadingTitle = json.optString(
                Base64DecryptKt.decryptBase64(new byte[]{}, 15));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleDownloadingTitle)) {
            patchAdInfo.weakStyleDownloadingTitle = "";
        }

        patchAdInfo.weakStyleAdMark = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(patchAdInfo.weakStyleAdMark)) {
            patchAdInfo.weakStyleAdMark = "";
        }

        // optLong gives 0 when the key is absent or its value cannot be read as a number. 0 is
        // also the value buildPatchJson treats as unset.
        patchAdInfo.weakStyleAppearTime = json
                .optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 212));

        // The fallback for a missing key comes from parsing decoded text with the Boolean(String)
        // constructor. That constructor gives true only when the text equals true, ignoring case,
        // and false for anything else.
        patchAdInfo.weakStyleEnableClose = json.optBoolean(
                NativeStringDecoder.decodeString(new byte[]{}, 226)
                , new Boolean(NativeStringDecoder.decodeString(new byte[]{}, 201)).booleanValue());

        // optInt defaults to 0 for an absent or non-numeric value. A missing key reads as 0, is
        // skipped on write, and reads as 0 again.
        patchAdInfo.typePortrait = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 150));

        patchAdInfo.strongStyleCardUrl = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 219));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleCardUrl)) {
            patchAdInfo.strongStyleCardUrl = "";
        }

        patchAdInfo.strongStyleAppearTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 13));

        patchAdInfo.strongStyleTitle = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 199));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleTitle)) {
            patchAdInfo.strongStyleTitle = "";
        }

        patchAdInfo.strongStyleSubTitle = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 248));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleSubTitle)) {
            patchAdInfo.strongStyleSubTitle = "";
        }

        patchAdInfo.strongStyleAdMark = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 188));
        if (JSONObject.NULL.toString().equals(patchAdInfo.strongStyleAdMark)) {
            patchAdInfo.strongStyleAdMark = "";
        }

        // Same fallback rule as weakStyleEnableClose, with the default parsed from text returned
        // by a different decoder call.
        patchAdInfo.strongStyleEnableClose = json.optBoolean(
                NativeStringDecoder.decodeString(new byte[]{}, 192)
                , new Boolean(Base64DecryptKt.decryptBase64(new byte[]{}, 48)).booleanValue());

        // The two show times use the same optLong default of 0 as the appear times.
        patchAdInfo.weakStyleShowTime = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 122));

        patchAdInfo.strongStyleShowTime = json.optLong(NativeStringDecoder.decodeString(new byte[]{}, 248));
    }

    /**
     * Writes into the passed json and returns that same instance, or builds a new object when json
     * is null. Strings are written only when non-null and non-empty, and numbers only when
     * non-zero. A field equal to its parse default is therefore not emitted. Keys already in a
     * passed json are left alone for the fields that get skipped.
     */
    private static JSONObject buildPatchJson(AdStyleInfo.PlayDetailInfo.PatchAdInfo playDetailInfo,
                                             JSONObject json) {
        JSONObject result = json == null ? new JSONObject() : json;

        String weakStyleIcon = playDetailInfo.weakStyleIcon;
        if (weakStyleIcon != null && !weakStyleIcon.equals("")) {
            JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 128), playDetailInfo.weakStyleIcon);
        }

        String weakStyleTitle = playDetailInfo.weakStyleTitle;
        if (weakStyleTitle != null && !weakStyleTitle.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 231), playDetailInfo.weakStyleTitle);
        }

        String weakStyleDownloadingTitle = playDetailInfo.weakStyleDownloadingTitle;
        if (weakStyleDownloadingTitle != null && !weakStyleDownloadingTitle.equals("")) {
            JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 125), playDetailInfo.weakStyleDownloadingTitle);
        }

        String weakStyleAdMark = playDetailInfo.weakStyleAdMark;
        if (weakStyleAdMark != null && !weakStyleAdMark.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 91), playDetailInfo.weakStyleAdMark);
        }

        // A zero time counts as unset. With weakStyleAppearTime 0 the key is left out, and
        // fillPatchInfo's optLong reads it back as 0.
        long weakStyleAppearTime = playDetailInfo.weakStyleAppearTime;
        if (weakStyleAppearTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 161), weakStyleAppearTime);
        }

        // Booleans have no unset value here, so they are written every time, false included.
        JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 27), playDetailInfo.weakStyleEnableClose);

        int typePortrait = playDetailInfo.typePortrait;
        if (typePortrait != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 105), typePortrait);
        }

        String strongStyleCardUrl = playDetailInfo.strongStyleCardUrl;
        if (strongStyleCardUrl != null && !strongStyleCardUrl.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 253), playDetailInfo.strongStyleCardUrl);
        }

        long strongStyleAppearTime = playDetailInfo.strongStyleAppearTime;
        if (strongStyleAppearTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 43), strongStyleAppearTime);
        }

        String strongStyleTitle = playDetailInfo.strongStyleTitle;
        if (strongStyleTitle != null && !strongStyleTitle.equals("")) {
            JsonUtils.putValue(result, Base64DecryptKt.decryptBase64(new byte[]{}, 185), playDetailInfo.strongStyleTitle);
        }

        String strongStyleSubTitle = playDetailInfo.strongStyleSubTitle;
        if (strongStyleSubTitle != null && !strongStyleSubTitle.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 140), playDetailInfo.strongStyleSubTitle);
        }

        String strongStyleAdMark = playDetailInfo.strongStyleAdMark;
        if (strongStyleAdMark != null && !strongStyleAdMark.equals("")) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 230), playDetailInfo.strongStyleAdMark);
        }

        // Written with no condition, like weakStyleEnableClose.
        JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 235), playDetailInfo.strongStyleEnableClose);

        long weakStyleShowTime = playDetailInfo.weakStyleShowTime;
        if (weakStyleShowTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 98), weakStyleShowTime);
        }

        // Follows the same non-zero rule as the other time fields, so a zero here never reaches
        // the output.
        long strongStyleShowTime = playDetailInfo.strongStyleShowTime;
        if (strongStyleShowTime != 0) {
            JsonUtils.putValue(result, NativeStringDecoder.decodeString(new byte[]{}, 97), strongStyleShowTime);
        }
        return result;
    }

    /**
     * The cast requires model to be a PatchAdInfo; any other JsonModel throws ClassCastException.
     */
    @Override
    public final void parseJson(JsonModel model,
                                   JSONObject json) {
        fillPatchInfo((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, json);
    }

    /**
     * Returns the json produced by buildPatchJson, which is the caller's own object whenever a
     * non-null one was passed in.
     */
    @Override
    public final JSONObject toJson(JsonModel model,
                                   JSONObject json) {
        return buildPatchJson((AdStyleInfo.PlayDetailInfo.PatchAdInfo) model, json);
    }
}
