/*
 * Moves the boolean yT of the a_2 model between a JSONObject and the model; the overrides cast b_2
 * to a_2 and delegate.
 */
package com.kwad.sdk.core.b.a;

import com.kwad.sdk.core.b_2;
import com.kwad.sdk.core.d_2;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ck implements d_2 {
    /**
     * With a null object yT is kept; otherwise optBoolean sets it, false when the key is missing.
     */
    private static void a(com.kwad.components.ad.reward.k.f.a_2 flagData, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        flagData.yT = jsonObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 245));
    }

    /**
     * Only a true flag is written, so a false flag adds no entry; the given or newly created
     * object is returned.
     */
    private static JSONObject b(com.kwad.components.ad.reward.k.f.a_2 flagData, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        if (flagData.yT) {
            com.kwad.sdk.utils.x.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 27), flagData.yT);
        }
        return jsonObject;
    }

    @Override
    public final void a(b_2 jsonModel, JSONObject jsonObject) {
        a((com.kwad.components.ad.reward.k.f.a_2) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject b(b_2 jsonModel, JSONObject jsonObject) {
        return b((com.kwad.components.ad.reward.k.f.a_2) jsonModel, jsonObject);
    }
}
