/*
 * Converts the rewardTime int of model j to and from a JSONObject through the d_2 interface, whose
 * two overrides cast the model and delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.components.core.webview.tachikoma.model.j;
import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;
import com.kwad.sdk.utils.x;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class ew
    implements d_2 {
    private static void a(j rewardTimeModel, JSONObject json) {
        if (json == null) {
            return;
        }
        // optInt gives 0 when the entry is missing or not a number, so rewardTime becomes 0 in
        // those cases.
        rewardTimeModel.rewardTime = json.optInt(NativeStringDecoder.decodeString(new byte[] {}, 26));
    }

    private static JSONObject b(j rewardTimeModel, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // Zero is left out of the output, which is consistent with the read default.
        if (rewardTimeModel.rewardTime != 0) {
            x.putValue(json, NativeStringDecoder.decodeString(new byte[] {}, 245), rewardTimeModel.rewardTime);
        }

        return json;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject json) {
        a((j)jsonModel, json);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject json) {
        return b((j)jsonModel, json);
    }
}
