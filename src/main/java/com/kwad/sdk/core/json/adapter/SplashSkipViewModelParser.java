/*
 * Converts SplashSkipViewModel's skipSecond count to and from JSON through the cast-and-forward
 * parseJson and toJson.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.splashscreen.local.SplashSkipViewModel;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class SplashSkipViewModelParser implements JsonConverter {
    private static void fillFromJson(SplashSkipViewModel splashSkipViewModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
            // A missing or non-numeric value sets skipSecond to 0. A null object leaves it
            // untouched.
            splashSkipViewModel.skipSecond = jsonObject.optInt(NativeStringDecoder.decodeString(new byte[]{}, 168));
    }

    private static JSONObject buildJson(SplashSkipViewModel splashSkipViewModel, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // A skipSecond of 0 is left out, so such a model yields the passed-in object unchanged, or
        // an empty new one.
        if (splashSkipViewModel.skipSecond != 0) {
            JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 141), splashSkipViewModel.skipSecond);
        }
        return jsonObject;
    }


    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject jsonObject) {
        fillFromJson((SplashSkipViewModel) jsonModel, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject jsonObject) {
        return buildJson((SplashSkipViewModel) jsonModel, jsonObject);
    }

}
