/*
 * Maps three long timing fields of an action-bar model to and from a JSONObject. parseJson and
 * toJson cast the generic model and hand off to the two static helpers. Reading copies each key
 * with optLong, so an absent or non-numeric value becomes 0, and writing emits only fields that
 * are not 0. Because of that pairing, a field set to 0 still comes back as 0 after a round trip
 * even though its key is never written.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdStyleInfo;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ActionBarInfoConverter implements JsonConverter {

    /**
     * A null object leaves every field of the model unchanged rather than resetting it to 0.
     */
    private static void readFromJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        actionBarInfo.translateBtnShowTime = jSONObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 156));
        actionBarInfo.lightBtnShowTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 6));
        actionBarInfo.cardShowTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 241));
    }

    /**
     * Fills the given object in place and returns it, so callers can merge these fields into a
     * larger JSON; with null a new object is made.
     */
    private static JSONObject writeToJson(AdStyleInfo.PlayDetailInfo.ActionBarInfo actionBarInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        long translateBtnShowTime = actionBarInfo.translateBtnShowTime;
        if (translateBtnShowTime != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 128), translateBtnShowTime);
        }
        long lightBtnShowTime = actionBarInfo.lightBtnShowTime;
        if (lightBtnShowTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 120), lightBtnShowTime);
        }
        long cardShowTime = actionBarInfo.cardShowTime;
        if (cardShowTime != 0) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 230), cardShowTime);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        // The model must be an ActionBarInfo; any other JsonModel makes the cast throw
        // ClassCastException.
        readFromJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return writeToJson((AdStyleInfo.PlayDetailInfo.ActionBarInfo) jsonModel, jSONObject);
    }
}
