/*
 * Copies an AdInfo2 model's position id, style type, auto-play flag, expiry time, play source and
 * card type to and from a JSONObject for the JsonConverter interface. parseJson and toJson only
 * cast the JsonModel to AdInfo2 and forward it to the private static helpers, so passing another
 * model type throws ClassCastException. Each JSON key is the string returned by a decoder call at
 * the point of use.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo2;
import com.kwad.sdk.utils.JsonUtils;
import app.crypto.strings.StringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdInfoJsonParser implements JsonConverter {
    private static void parseFields(AdInfo2 model, JSONObject json) {
		// A null object returns at once and leaves every field of the model as it was.
		if (json == null) {
            return;
        }
        // optLong, optInt and optBoolean yield 0 or false when a key is missing or its value can't
        // be converted.
        model.posId = json.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 38));
        model.styleType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 26));
        model.autoPlay = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 240));
        // The fallback is parsed from a decoded string by the Long constructor before optLong
        // runs, so it is built on every call, not only when the key is missing; the same holds for
        // the Integer fallback of cardType.
        model.expireTime = json.optLong(StringDecoder.decodeString(new byte[]{}, 246), new Long(Base64DecryptKt.decryptBase64(new byte[]{}, 176)).longValue());
        model.playSource = json.optInt(StringDecoder.decodeString(new byte[]{}, 211));
        model.cardType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 246), new Integer(StringDecoder.decodeString(new byte[]{}, 178)).intValue());
    }

    private static JSONObject buildJson(AdInfo2 model, JSONObject json) {
        if (json == null) {
			json = new JSONObject();
		}
        // Zero and false are treated as unset and leave their key out of the output.
        if (model.posId != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 129), model.posId);
        }
        if (model.styleType != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 225), model.styleType);
        }
        if (model.autoPlay) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 106), model.autoPlay);
        }
        // Unlike the guarded fields, expireTime and cardType are written even when zero.
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 108), model.expireTime);
        if (model.playSource != 0) {
            JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 211), model.playSource);
        }
        JsonUtils.putValue(json, StringDecoder.decodeString(new byte[]{}, 43), model.cardType);
        return json;
    }

    @Override
    public final void parseJson(JsonModel object, JSONObject jsonObject) {
        parseFields((AdInfo2) object, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel object, JSONObject jsonObject) {
        return buildJson((AdInfo2) object, jsonObject);
    }
}
