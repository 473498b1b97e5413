/*
 * Converts the nested AdInfo.AdMaterialInfo to and from a JSONObject. It reads a material type, a
 * video-voice flag, a list of MaterialFeature entries and a derivative type. Each entry of the
 * JSON array is parsed by MaterialFeature's own parseJson, so this class only walks the array.
 * parseJson and toJson cast the model and delegate.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdMaterialInfoParser implements JsonConverter {

    private static void parseMaterialInfo(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            return;
        }
        // Missing or ill-typed values fall back to decoded strings. new Boolean(String) yields
        // true only when that text equals "true", ignoring case.
        adMaterialInfo.materialType = json.optInt(Base64DecryptKt.decryptBase64(new byte[]{}, 61), new Integer(Base64DecryptKt.decryptBase64(new byte[]{}, 51)).intValue());
        adMaterialInfo.videoVoice = json.optBoolean(Base64DecryptKt.decryptBase64(new byte[]{}, 154), new Boolean(NativeStringDecoder.decodeString(new byte[]{}, 234)).booleanValue());
        // A new list replaces any earlier one on every parse, so old entries are dropped, and an
        // absent array leaves an empty list rather than null.
        adMaterialInfo.materialFeatureList = new ArrayList();
        JSONArray array = json.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 20));
        if (array != null) {
            // One MaterialFeature is added per index, in array order. optJSONObject returns null
            // for an element that is not an object, and that null is passed straight to parseJson.
            for (int i = 0; i < array.length(); i++) {
                AdInfo.AdMaterialInfo.MaterialFeature materialFeature = new AdInfo.AdMaterialInfo.MaterialFeature();
                materialFeature.parseJson(array.optJSONObject(i));
                adMaterialInfo.materialFeatureList.add(materialFeature);
            }
        }
        // Without an explicit fallback, a missing derivativeMaterialType reads as 0.
        adMaterialInfo.derivativeMaterialType = json.optInt(NativeStringDecoder.decodeString(new byte[]{}, 60));
    }

    private static JSONObject buildMaterialInfoJson(AdInfo.AdMaterialInfo adMaterialInfo, JSONObject json) {
        if (json == null) {
            json = new JSONObject();
        }
        // materialType, videoVoice and the feature list are always written, and
        // derivativeMaterialType only when it is non-zero; JsonUtils decides how the list is
        // turned into JSON.
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 136), adMaterialInfo.materialType);
        JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 71), adMaterialInfo.videoVoice);
        JsonUtils.putValue(json, Base64DecryptKt.decryptBase64(new byte[]{}, 33), adMaterialInfo.materialFeatureList);
        if (adMaterialInfo.derivativeMaterialType != 0) {
            JsonUtils.putValue(json, NativeStringDecoder.decodeString(new byte[]{}, 112), adMaterialInfo.derivativeMaterialType);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json) {
        parseMaterialInfo((AdInfo.AdMaterialInfo) jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json) {
        return buildMaterialInfoJson((AdInfo.AdMaterialInfo) jsonModel, json);
    }
}
