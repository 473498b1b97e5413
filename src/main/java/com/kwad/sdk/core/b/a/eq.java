/*
 * Serializes the two int display fields of a live status model into a JSONObject and reads them
 * back. The public overrides cast to a_2 and delegate. Reading uses optInt, so an absent or
 * non-numeric entry yields 0. Writing omits 0, so both paths treat 0 as the default.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.jshandler.f.a_2;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class eq
    implements d_2 {
    private static void a(a_2 liveStatusModel, JSONObject json) {
        if (json == null) {
            return;
        }
        liveStatusModel.showLiveStatus = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 140));
        liveStatusModel.showLiveStyle = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 149));
    }

    private static JSONObject b(a_2 liveStatusModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Each field is tested on its own, so a model with showLiveStatus 0 and showLiveStyle 2
        // writes only the second entry.
        if (liveStatusModel.showLiveStatus != 0) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 66), liveStatusModel.showLiveStatus);
        }

        if (liveStatusModel.showLiveStyle != 0) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 245), liveStatusModel.showLiveStyle);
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
