/*
 * Fills and serializes an AdInfo.H5Config holding three int switches, one string tip and one
 * boolean switch. Whenever the JSON is non-null, reading overwrites all five fields, using the
 * optInt, optString and optBoolean defaults of 0, "" and false for absent entries. Writing adds
 * only fields that differ from those defaults. A config at all defaults therefore yields an empty
 * new object, or leaves a passed-in object unchanged.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ex
    implements d_2 {
    private static void a(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            return;
        }
        h5Config.apiMisTouch = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 175));
        h5Config.apiAdTag = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 233));
        h5Config.apiBreathLamp = json.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, 44));
        h5Config.tagTip = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 167));
        // optString maps JSONObject.NULL to "null", which is cleared back to "".
        if (JSONObject.NULL.toString().equals(h5Config.tagTip)) {
            h5Config.tagTip = "";
        }

        // optBoolean returns false when the entry is absent, and also when it is neither a boolean
        // nor a string that parses as one.
        h5Config.aggregateMiddlePageShowPathSwitch
            = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[] {}, 51));
    }

    private static JSONObject b(AdInfo.H5Config h5Config, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each int field is written only when non-zero; with apiMisTouch 1, apiAdTag 0 and
        // apiBreathLamp 0, only one int entry appears.
        if (h5Config.apiMisTouch != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 87), h5Config.apiMisTouch);
        }

        if (h5Config.apiAdTag != 0) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 33), h5Config.apiAdTag);
        }

        if (h5Config.apiBreathLamp != 0) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 208), h5Config.apiBreathLamp);
        }

        // The null test guards the equals call, and an empty tip is skipped so that it reads back
        // as "".
        if (h5Config.tagTip != null && !h5Config.tagTip.equals("")) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 32), h5Config.tagTip);
        }

        // The boolean is written only when true, so false round-trips through optBoolean's default
        // for an absent entry.
        if (h5Config.aggregateMiddlePageShowPathSwitch) {
            x.putValue(json, Base64DecryptKt.decryptBase64(new byte[] {}, 167), h5Config.aggregateMiddlePageShowPathSwitch);
        }

        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((AdInfo.H5Config)jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((AdInfo.H5Config)jsonModel, json);
    }
}
