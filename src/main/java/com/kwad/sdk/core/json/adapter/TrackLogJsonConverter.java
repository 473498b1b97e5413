/*
 * Serializes an AdTrackLog to and from a JSONObject. The log is a flat record of template and
 * scene ids, switches, reward screen measurements, an SDK version string and screen orientation.
 * parseJson casts the model and has readLogFields overwrite every listed field from the object;
 * toJson casts it and has writeLogFields add only fields holding a non-zero number or non-empty
 * string. Keys are produced by decoder calls at each use. A field left out on write reads back as
 * 0 or "", so zero and empty mean the same as absent.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.track.AdTrackLog;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TrackLogJsonConverter implements JsonConverter {
    /**
     * A null object returns at once and keeps whatever the fields held before. With a non-null
     * object every field is assigned, so values from an earlier parse are replaced, not merged.
     */
    private static void readLogFields(AdTrackLog adTrackLog, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adTrackLog.templateId = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 86));
        // optString yields the text "null" for a JSON null, so the three string fields are
        // normalised to "" here and below. A literal "null" string is also cleared.
        if (JSONObject.NULL.toString().equals(adTrackLog.templateId)) {
            adTrackLog.templateId = "";
        }
        adTrackLog.sceneId = jSONObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 182));
        if (JSONObject.NULL.toString().equals(adTrackLog.sceneId)) {
            adTrackLog.sceneId = "";
        }
        // The int fields use optInt without a default, so a missing key, a JSON null or
        // non-numeric text all give 0. A numeric string such as "3" converts to 3.
        adTrackLog.preLandingPageSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 122));
        adTrackLog.preLandingPageShowType = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 17));
        adTrackLog.adLiveSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 184));
        adTrackLog.adTkLiveSwitch = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 140));
        adTrackLog.adLiveComponentReady = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 21));
        adTrackLog.serverCheckSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 237));
        adTrackLog.rewardAdvanceSwitch = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 149));
        adTrackLog.rewardSkipShowTime = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 221));
        adTrackLog.isPlugin = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 115));
        adTrackLog.apiSdkVersion = jSONObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 66));
        if (JSONObject.NULL.toString().equals(adTrackLog.apiSdkVersion)) {
            adTrackLog.apiSdkVersion = "";
        }
        adTrackLog.rewardDetailStatusBarHeight = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 4));
        adTrackLog.rewardDetailCallPositionY = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 222));
        adTrackLog.screenOrientation = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 84));
    }

    /**
     * Adds keys into the passed object and returns it, so a caller can merge this log into an
     * object it already holds. A null argument gets a new JSONObject.
     */
    private static JSONObject writeLogFields(AdTrackLog adTrackLog, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // String fields need both checks: a null field is skipped rather than written, and an
        // empty one is skipped so it matches what parsing produces for a missing key.
        if (adTrackLog.templateId != null && !adTrackLog.templateId.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 38), adTrackLog.templateId);
        }
        if (adTrackLog.sceneId != null && !adTrackLog.sceneId.equals("")) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 78), adTrackLog.sceneId);
        }
        // Each int is tested only against 0, so negative values such as a -1 position are still
        // written.
        if (adTrackLog.preLandingPageSwitch != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 9), adTrackLog.preLandingPageSwitch);
        }
        if (adTrackLog.preLandingPageShowType != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 84), adTrackLog.preLandingPageShowType);
        }
        if (adTrackLog.adLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 56), adTrackLog.adLiveSwitch);
        }
        if (adTrackLog.adTkLiveSwitch != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 1), adTrackLog.adTkLiveSwitch);
        }
        if (adTrackLog.adLiveComponentReady != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 236), adTrackLog.adLiveComponentReady);
        }
        if (adTrackLog.serverCheckSwitch != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 185), adTrackLog.serverCheckSwitch);
        }
        if (adTrackLog.rewardAdvanceSwitch != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 52), adTrackLog.rewardAdvanceSwitch);
        }
        if (adTrackLog.rewardSkipShowTime != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 98), adTrackLog.rewardSkipShowTime);
        }
        if (adTrackLog.isPlugin != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 26), adTrackLog.isPlugin);
        }
        if (adTrackLog.apiSdkVersion != null && !adTrackLog.apiSdkVersion.equals("")) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 96), adTrackLog.apiSdkVersion);
        }
        if (adTrackLog.rewardDetailStatusBarHeight != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 248), adTrackLog.rewardDetailStatusBarHeight);
        }
        if (adTrackLog.rewardDetailCallPositionY != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 157), adTrackLog.rewardDetailCallPositionY);
        }
        if (adTrackLog.screenOrientation != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 98), adTrackLog.screenOrientation);
        }
        return jSONObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        readLogFields((AdTrackLog) jsonModel, jSONObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeLogFields((AdTrackLog) jsonModel, jSONObject);
    }
}
