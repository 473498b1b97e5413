/*
 * Converts the int configValue of a TachikomaConfig to and from a JSONObject. Parsing falls back
 * to a default read from a decoded string when the key is absent, and building always writes the
 * value, zero included.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaConfig;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class TachikomaConfigJson implements JsonConverter
{
    private static void parseFromJson(TachikomaConfig tachikomaConfig, JSONObject json)
    {
        // Past this check the default is built with new Integer(String), which throws
        // NumberFormatException if the decoded text is not a decimal integer.
        if (json == null)
        {
            return;
        }
        // the default value is itself stored as an encoded string
        tachikomaConfig.configValue = json.optInt(Base64DecryptKt.decrypt(new byte[]{}, 78),
                new Integer(NativeStringDecoder.decode(new byte[]{}, 6)).intValue());
    }

    private static JSONObject buildJson(TachikomaConfig tachikomaConfig, JSONObject json)
    {
        if (json == null)
        {
            json = new JSONObject();
        }
        // Unlike the other fields in these converters, configValue is written unconditionally, so
        // a value of 0 still appears in the output.
        JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 74), tachikomaConfig.configValue);
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json)
    {
        parseFromJson((TachikomaConfig)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return buildJson((TachikomaConfig)jsonModel, json);
    }
}
