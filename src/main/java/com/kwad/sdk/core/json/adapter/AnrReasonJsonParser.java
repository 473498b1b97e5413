/*
 * Serialises an ANR reason record to and from JSON; the record holds a tag, a short message and a
 * long message, all strings. parseJson and toJson cast the generic model to AnrReason and pass it
 * to private static helpers that share nothing. Reading turns missing or null values into "".
 * Writing drops any string that is null or empty, so the output carries only the messages that
 * have content.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.crash.model.message.AnrReason;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AnrReasonJsonParser implements JsonConverter {
    private static void parseFromJson(AnrReason anrReason, JSONObject json) {
        // A null object returns at once, leaving the three fields as they were.
        if (json == null) {
            return;
        }
        anrReason.mTag = json.optString(NativeStringDecoder.decodeString(new byte[]{}, 189));
        // optString returns "null" for a JSON null. Mapping it to "" gives absent, null and "null"
        // values the same empty form.
        if (JSONObject.NULL.toString().equals(anrReason.mTag)) {
            anrReason.mTag = "";
        }
        anrReason.mShortMsg = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 72));
        if (JSONObject.NULL.toString().equals(anrReason.mShortMsg)) {
            anrReason.mShortMsg = "";
        }
        anrReason.mLongMsg = json.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 163));
        if (JSONObject.NULL.toString().equals(anrReason.mLongMsg)) {
            anrReason.mLongMsg = "";
        }
    }

    private static JSONObject toJson(AnrReason anrReason, JSONObject json) {
        // A null target means a fresh object is made. A supplied object is filled in place and
        // returned.
        if (json == null) {
            json = new JSONObject();
        }
        String tag = anrReason.mTag;
        // Null and "" are both skipped, so an empty tag adds no key.
        if (tag != null && !tag.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 110), anrReason.mTag);
        }
        String shortMsg = anrReason.mShortMsg;
        if (shortMsg != null && !shortMsg.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 158), anrReason.mShortMsg);
        }
        String longMsg = anrReason.mLongMsg;
        if (longMsg != null && !longMsg.equals("")) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 103), anrReason.mLongMsg);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseFromJson((AnrReason) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return toJson((AnrReason) jsonModel, json);
    }
}
