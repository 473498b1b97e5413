/*
 * Converts AdMatrixInfo.FeedInfo to and from JSON by nesting its single AdInteractionInfo as a
 * child object. The interface methods cast the model and forward to the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class  FeedMatrixJsonAdapter  implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((AdMatrixInfo.FeedInfo) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((AdMatrixInfo.FeedInfo) jsonModel, jsonObject);
    }

    private static void parseFields(AdMatrixInfo.FeedInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // A fresh AdInteractionInfo replaces the old one on every parse. It is handed the nested
        // object, which is null when the key is missing or its value is not an object.
        obj.interactionInfo = new AdMatrixInfo.AdInteractionInfo();
        obj.interactionInfo.parseJson(jsonObject.optJSONObject(Base64DecryptKt.decrypt(new byte[]{}, 1)));
    }

    private static JSONObject writeFields(AdMatrixInfo.FeedInfo obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written with no default check; putModel decides how the nested model, or a null one, is
        // stored.
        JsonUtils.putModel(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 224), obj.interactionInfo);
        return jsonObject;
    }
}
