/*
 * Converts an ad's AdInteractionInfo to and from JSON through the JsonConverter parseJson and
 * toJson entry points, which cast the model and delegate to the private helpers. Scalar fields are
 * read with optInt, optBoolean and optLong under keys decoded at runtime. Four nested models
 * (shake, rotate, slide and splash action bar) are built and then filled through their own
 * parseJson. Writing hands those nested models to JsonUtils.putJsonModel.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdMatrixInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class AdInteractionInfoParser implements JsonConverter {
    /**
     * With a null source nothing is read, and the nested models keep their previous instances.
     */
    private static void parseAdInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        adInteractionInfo.interactiveStyle = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 172));
        // The default style is a decoded string parsed by new Integer. Likewise the two long
        // fields below are parsed with new Long, so a non-numeric default throws
        // NumberFormatException.
        adInteractionInfo.interactivityDefaultStyle = jSONObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 77), new Integer(NativeStringDecoder.decodeString(new byte[]{}, 142)).intValue());
        adInteractionInfo.isMediaDisable = jSONObject.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 91));
        adInteractionInfo.switchDefaultTime = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 129), new Long(Base64DecryptKt.decryptBase64(new byte[]{}, 0)).longValue());
        // Each nested model is swapped for a new instance before it is filled, even when its key
        // is absent and optJSONObject returns null. So after a parse with a non-null source, all
        // four references are non-null, and none of the earlier nested state survives.
        adInteractionInfo.shakeInfo = new AdMatrixInfo.ShakeInfo();
        adInteractionInfo.shakeInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 151)));
        adInteractionInfo.rotateInfo = new AdMatrixInfo.RotateInfo();
        adInteractionInfo.rotateInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 85)));
        adInteractionInfo.slideInfo = new AdMatrixInfo.SplashSlideInfo();
        adInteractionInfo.slideInfo.parseJson(jSONObject.optJSONObject(NativeStringDecoder.decodeString(new byte[]{}, 103)));
        adInteractionInfo.splashActionBarInfo = new AdMatrixInfo.SplashActionBarInfo();
        adInteractionInfo.splashActionBarInfo.parseJson(jSONObject.optJSONObject(Base64DecryptKt.decryptBase64(new byte[]{}, 237)));
        adInteractionInfo.tkDefaultTimeout = jSONObject.optLong(NativeStringDecoder.decodeString(new byte[]{}, 24), new Long(Base64DecryptKt.decryptBase64(new byte[]{}, 121)).longValue());
    }

    private static JSONObject toJsonAdInteractionInfo(AdMatrixInfo.AdInteractionInfo adInteractionInfo, JSONObject jSONObject) {
        if (jSONObject == null) {
            jSONObject = new JSONObject();
        }
        // interactiveStyle and isMediaDisable are only written when they are non-zero or true,
        // which matches the 0 and false that a missing key reads back as.
        if (adInteractionInfo.interactiveStyle != 0) {
            JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 121), adInteractionInfo.interactiveStyle);
        }
        // interactivityDefaultStyle, switchDefaultTime and tkDefaultTimeout are written even when
        // 0. Their read side passes explicit parsed defaults, so leaving them out could change the
        // value that comes back.
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 90), adInteractionInfo.interactivityDefaultStyle);
        if (adInteractionInfo.isMediaDisable) {
            JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 245), adInteractionInfo.isMediaDisable);
        }
        JsonUtils.putValue(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 34), adInteractionInfo.switchDefaultTime);
        // The nested models are passed as they are, and may be null if this object was never
        // parsed; what happens then is up to JsonUtils.putJsonModel.
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 204), adInteractionInfo.shakeInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 183), adInteractionInfo.rotateInfo);
        JsonUtils.putJsonModel(jSONObject, Base64DecryptKt.decryptBase64(new byte[]{}, 155), adInteractionInfo.slideInfo);
        JsonUtils.putJsonModel(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 218), adInteractionInfo.splashActionBarInfo);
        JsonUtils.putValue(jSONObject, NativeStringDecoder.decodeString(new byte[]{}, 176), adInteractionInfo.tkDefaultTimeout);
        return jSONObject;
    }

    /**
     * Throws ClassCastException if the model is not an AdInteractionInfo.
     */
    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jSONObject) {
        parseAdInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jSONObject) {
        return toJsonAdInteractionInfo((AdMatrixInfo.AdInteractionInfo) jsonModel, jSONObject);
    }
}
