/*
 * Maps an action-bar model to and from a JSONObject. parseJson reads a long timeout and an int
 * card type into the model. toJson writes them back, creating the object when the caller passes
 * none. Every key is produced at run time by a decoding call rather than written as a literal.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class ActionBarInfoNewConverter implements JsonConverter {
    /**
     * A null object leaves the model untouched. A key that is absent or not numeric reads as 0
     * through optLong and optInt.
     */
    private static void readActionBarInfo(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        actionBarInfoNew.maxTimeOut = jsonObject.optLong(Base64DecryptKt.decryptBase64(new byte[]{}, 252));
        actionBarInfoNew.cardType = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 155));
    }

    private static JSONObject writeActionBarInfo(AdMatrixInfo.ActionBarInfoNew actionBarInfoNew, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Zero counts as unset and is left out, so a model with maxTimeOut 0 and cardType 3 yields
        // an object holding only the card-type entry.
        if (actionBarInfoNew.maxTimeOut != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 207), actionBarInfoNew.maxTimeOut);
        }
        if (actionBarInfoNew.cardType != 0) {
            JsonUtils.putValue(jsonObject, Base64DecryptKt.decryptBase64(new byte[]{}, 107), actionBarInfoNew.cardType);
        }
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        readActionBarInfo((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return writeActionBarInfo((AdMatrixInfo.ActionBarInfoNew) jsonModel, jsonObject);
    }
}
