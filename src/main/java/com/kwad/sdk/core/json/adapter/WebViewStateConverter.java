/*
 * Maps the single integer state of JsHandlerParams to and from JSON. parseJson and toJson cast the
 * JsonModel to JsHandlerParams and delegate to readFields and writeFields.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.state.JsHandlerParams;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class WebViewStateConverter implements JsonConverter {
    private static void readFields(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        // With a null object the state is left unchanged; otherwise a missing or non-numeric key
        // sets it to 0.
        if (!(jSONObject == null)) {
            int keyIndex = 69;

            jsHandlerParams.state = jSONObject.optInt(Base64DecryptKt.decryptBase64(new byte[] {}, keyIndex));
        }
    }

    private static JSONObject writeFields(JsHandlerParams jsHandlerParams, JSONObject jSONObject) {
        // A null target is replaced by a new object, which is returned.
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // A zero state is omitted from the output and reads back as 0.
        if (jsHandlerParams.state != 0) {
            String str = Base64DecryptKt.decryptBase64(new byte[]{}, 67);
            JsonUtils.putValue(jSONObject, str, jsHandlerParams.state);
        }
        return jSONObject;
    }

    @Override
    public final void parseJson(JsonModel JsonModel, JSONObject jSONObject) {
        readFields((JsHandlerParams) JsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel JsonModel, JSONObject jSONObject) {
        return writeFields((JsHandlerParams) JsonModel, jSONObject);
    }
}
