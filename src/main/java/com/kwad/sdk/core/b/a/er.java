/*
 * Reads and writes the single int loadType of a_2. A null input JSON makes reading a no-op, while
 * writing starts from a new JSONObject and returns whichever object it filled.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.g.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class er
    implements d_2 {
    private static void a(a_2 loadTypeModel, JSONObject json) {
        if (json == null) {
            return;
        }
        loadTypeModel.loadType = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 114));
    }

    private static JSONObject b(a_2 loadTypeModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // A loadType of 0 is not written, and optInt returns 0 when the entry is absent, so 0
        // round-trips as an object without this entry.
        if (loadTypeModel.loadType != 0) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 146), loadTypeModel.loadType);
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
