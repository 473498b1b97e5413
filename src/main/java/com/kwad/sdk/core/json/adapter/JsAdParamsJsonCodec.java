/*
 * Converts the creativeId long and adStyle integer of a JsAdParams to and from JSON; unlike the
 * other codecs, both values are always written, even when zero.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.params.JsAdParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class JsAdParamsJsonCodec implements JsonConverter {
    private static void readFields(JsAdParams target, JSONObject json) {
        if (json == null) return;
        // The fallback for a missing or non-numeric key is built by parsing a decoded string with
        // new Long, which runs on every call and throws NumberFormatException if that string is
        // not a valid number; adStyle does the same with new Integer.
        target.creativeId = json.optLong(NativeStringDecoder.decode(new byte[]{}, 166),new Long(Base64DecryptKt.decrypt(new byte[]{}, 51)));
        target.adStyle = json.optInt(NativeStringDecoder.decode(new byte[]{}, 168),new Integer(NativeStringDecoder.decode(new byte[]{}, 106)));
    }

    private static JSONObject writeFields(JsAdParams target, JSONObject out) {
        if (out == null) out = new JSONObject();
        JsonUtils.putValue(out, Base64DecryptKt.decrypt(new byte[]{}, 106), target.creativeId);
        JsonUtils.putValue(out, NativeStringDecoder.decode(new byte[]{}, 163), target.adStyle);
        return out;
    }

    @Override
    public final void parseJson(JsonModel m, JSONObject j) { readFields((JsAdParams) m, j); }
    @Override
    public final JSONObject toJson(JsonModel m, JSONObject o) { return writeFields((JsAdParams) m, o);  }
}
