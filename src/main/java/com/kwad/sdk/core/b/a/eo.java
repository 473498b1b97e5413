/*
 * Copies a key-value model to and from a JSONObject. The read method fills the string key and the
 * int value from the JSON. The write method emits only fields that differ from their defaults. The
 * two public overrides cast the generic model to a_2 and forward to the private static helpers, so
 * passing another model type fails with ClassCastException.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.m.b.a.a_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class eo
    implements d_2 {
    private static void a(a_2 keyValueModel, JSONObject json) {
        if (json == null) {
            return;
        }
        keyValueModel.key = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 49));
        // optString turns an explicit JSON null into the text "null", and this check maps it back
        // to an empty string, so a null entry and a missing entry both leave the key as "".
        if (JSONObject.NULL.toString().equals(keyValueModel.key)) {
            keyValueModel.key = "";
        }

        keyValueModel.value = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 107));
    }

    private static JSONObject b(a_2 keyValueModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // The null test runs first so equals is never called on a null reference, and an empty key
        // is left out of the output.
        if (keyValueModel.key != null && !keyValueModel.key.equals("")) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 110), keyValueModel.key);
        }

        // Zero is skipped, and optInt returns 0 for an absent entry, so a value of 0 reads back
        // unchanged.
        if (keyValueModel.value != 0) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 8), keyValueModel.value);
        }

        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((a_2)jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((a_2)jsonModel, json);
    }
}
