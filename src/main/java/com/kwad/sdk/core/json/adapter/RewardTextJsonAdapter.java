/*
 * Reads and writes the single message string of RewardStatusJsHandler.ResultPayload as JSON. The
 * JsonConverter methods cast the model and call the static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.state2.RewardStatusJsHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class  RewardTextJsonAdapter  implements JsonConverter {
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        parseFields((RewardStatusJsHandler.ResultPayload) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeFields((RewardStatusJsHandler.ResultPayload) jsonModel, jsonObject);
    }

    private static void parseFields(RewardStatusJsHandler.ResultPayload obj, JSONObject jsonObject) {
        // A null source returns early and leaves message unchanged.
        if (jsonObject == null) {
            return;
        }
        // A missing key reads as an empty string, and the literal text "null" is mapped to empty
        // as well. After parsing a non-null object, message is therefore never null.
        obj.message = jsonObject.optString(Base64DecryptKt.decrypt(new byte[]{}, 55));
        if (JSONObject.NULL.toString().equals(obj.message)) {
            obj.message = "";
        }
    }

    private static JSONObject writeFields(RewardStatusJsHandler.ResultPayload obj, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        String message = obj.message;
        // Empty or null messages are left out of the output entirely.
        if (message != null && !message.equals("")) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decrypt(new byte[]{}, 133), obj.message);
        }
        return jsonObject;
    }
}
