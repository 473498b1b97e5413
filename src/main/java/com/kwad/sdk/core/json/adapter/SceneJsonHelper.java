/*
 * Serializes a SceneImpl, which holds ids, counts, sizes, strings and four nested models, to and
 * from JSON. Reading uses org.json's opt getters, so missing keys fall back to 0 or "", and each
 * nested model is rebuilt by handing its sub-object to a new instance's own parseJson. Writing
 * does the reverse: scalar and string fields are written only when non-zero or non-empty, while
 * the nested models are always passed to JsonUtils.putModel. Both entry points cast the JsonModel
 * to SceneImpl first.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.scene.URLPackage;
import com.kwad.sdk.internal.api.AdLabelImpl;
import com.kwad.sdk.internal.api.NativeAdExtraDataImpl;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.internal.api.SplashExtraDataImpl;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class SceneJsonHelper implements JsonConverter {
    /**
     * A null object leaves every field, including the nested models, as it was.
     */
    private static void parseScene(SceneImpl sceneImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The nested model is replaced with a fresh instance before any lookup, so after parsing
        // this field is a new object even when the key is absent. In that case optJSONObject
        // passes null, and it does the same for a value that is not a JSON object.
        sceneImpl.urlPackage = new URLPackage();
        sceneImpl.urlPackage.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 170)));
        // optLong and optInt return 0 for a missing key or a non-numeric value; a numeric string
        // such as "42" is converted to 42.
        sceneImpl.posId = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 153));
        sceneImpl.entryScene = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 7));
        sceneImpl.adNum = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 101));
        sceneImpl.action = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 20));
        sceneImpl.width = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 179));
        sceneImpl.height = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 241));
        sceneImpl.adStyle = jsonObject.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 76));
        sceneImpl.screenOrientation = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 172));
        // Same replace-then-parse pattern as urlPackage, repeated below for the splash and native
        // extra data.
        sceneImpl.mKsAdLabel = new AdLabelImpl();
        sceneImpl.mKsAdLabel.parseJson(jsonObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 60)));
        sceneImpl.splashExtraData = new SplashExtraDataImpl();
        sceneImpl.splashExtraData.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 45)));
        sceneImpl.nativeAdExtraData = new NativeAdExtraDataImpl();
        sceneImpl.nativeAdExtraData.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 38)));
        // A JSON null comes back from optString as the text "null". This check and the matching
        // ones below map it, and a literal "null" string, to "".
        sceneImpl.promoteId = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 129));
        if (JSONObject.NULL.toString().equals(sceneImpl.promoteId)) {
            sceneImpl.promoteId = "";
        }
        sceneImpl.comment = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 149));
        if (JSONObject.NULL.toString().equals(sceneImpl.comment)) {
            sceneImpl.comment = "";
        }
        sceneImpl.userCommRateBuying = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 163));
        sceneImpl.userCommRateSharing = jsonObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 134));
        sceneImpl.backUrl = jsonObject.optString(Base64DecryptKt.decryptBase64(new byte[]{}, 3));
        if (JSONObject.NULL.toString().equals(sceneImpl.backUrl)) {
            sceneImpl.backUrl = "";
        }
        sceneImpl.bidResponse = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 158));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponse)) {
            sceneImpl.bidResponse = "";
        }
        sceneImpl.bidResponseV2 = jsonObject.optString(NativeStringDecoder.decodeString(new byte[]{}, 160));
        if (JSONObject.NULL.toString().equals(sceneImpl.bidResponseV2)) {
            sceneImpl.bidResponseV2 = "";
        }
    }

    /**
     * Fills the given object in place, or a new one when it is null, and returns the object that
     * was written to.
     */
    private static JSONObject toSceneJson(SceneImpl sceneImpl, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // The nested models go to putModel with no null or empty check, unlike the scalar and
        // string fields.
        JsonUtils.putModel(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 10), sceneImpl.urlPackage);
        // Zero counts as unset and is omitted: posId 0 adds nothing, while posId 7 adds a long
        // entry. optLong reads an absent key back as 0.
        if (sceneImpl.posId != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 235), sceneImpl.posId);
        }
        if (sceneImpl.entryScene != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 23), sceneImpl.entryScene);
        }
        if (sceneImpl.adNum != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 95), sceneImpl.adNum);
        }
        if (sceneImpl.action != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 148), sceneImpl.action);
        }
        if (sceneImpl.width != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 236), sceneImpl.width);
        }
        if (sceneImpl.height != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 210), sceneImpl.height);
        }
        if (sceneImpl.adStyle != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 250), sceneImpl.adStyle);
        }
        if (sceneImpl.screenOrientation != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 188), sceneImpl.screenOrientation);
        }
        JsonUtils.putModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 202), sceneImpl.mKsAdLabel);
        JsonUtils.putModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 4), sceneImpl.splashExtraData);
        JsonUtils.putModel(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 62), sceneImpl.nativeAdExtraData);
        // Strings are written only when non-null and non-empty, so a field parsed from a JSON
        // null, now "", emits no entry.
        String promoteId = sceneImpl.promoteId;
        if (promoteId != null && !promoteId.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 220), sceneImpl.promoteId);
        }
        String comment = sceneImpl.comment;
        if (comment != null && !comment.equals("")) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 135), sceneImpl.comment);
        }
        if (sceneImpl.userCommRateBuying != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 159), sceneImpl.userCommRateBuying);
        }
        if (sceneImpl.userCommRateSharing != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 140), sceneImpl.userCommRateSharing);
        }
        String backUrl = sceneImpl.backUrl;
        if (backUrl != null && !backUrl.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 116), sceneImpl.backUrl);
        }
        String bidResponse = sceneImpl.bidResponse;
        if (bidResponse != null && !bidResponse.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 30), sceneImpl.bidResponse);
        }
        String bidResponseV2 = sceneImpl.bidResponseV2;
        if (bidResponseV2 != null && !bidResponseV2.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 225), sceneImpl.bidResponseV2);
        }
        return jsonObject;
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseScene((SceneImpl) jsonModel, jsonObject);
    }

    @Override // com.kwad.sdk.core.JsonConverter
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return toSceneJson((SceneImpl) jsonModel, jsonObject);
    }
}
