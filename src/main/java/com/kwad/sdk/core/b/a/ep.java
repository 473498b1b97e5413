/*
 * Maps a single string field of a_2 between the model and a JSONObject. Reading leaves the model
 * untouched when the JSON is null. Writing creates a fresh object when none is given and returns
 * whichever object it filled.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.e.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class ep
    implements d_2 {
    private static void a(a_2 dataModel, JSONObject json) {
        if (json == null) {
            return;
        }
        dataModel.data = json.optString(NativeStringDecoder.decodeString(new byte[] {}, 237));
        // A JSON null arrives as the literal "null" from optString and is normalized to "".
        if (JSONObject.NULL.toString().equals(dataModel.data)) {
            dataModel.data = "";
        }
    }

    private static JSONObject b(a_2 dataModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Null and empty strings are omitted, which matches the "" that reading yields for an
        // absent entry.
        if (dataModel.data != null && !dataModel.data.equals("")) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 171), dataModel.data);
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
