/*
 * Maps the boolean flag of a TachikomaFlag to and from a JSONObject. optBoolean reads a missing or
 * unconvertible value as false, and building writes the flag only when it is true, so false is
 * carried by the key's absence.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.tachikoma.model.TachikomaFlag;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import org.json.JSONObject;

public final class TachikomaFlagJson implements JsonConverter
{
    private static void parseFromJson(TachikomaFlag tachikomaFlag, JSONObject json)
    {
        // A null object returns early and keeps the current flag.
        if (json == null)
        {
            return;
        }
        tachikomaFlag.flag = json.optBoolean(NativeStringDecoder.decode(new byte[]{}, 206));
    }

    private static JSONObject buildJson(TachikomaFlag tachikomaFlag, JSONObject json)
    {
        if (json == null)
        {
            json = new JSONObject();
        }
        // A false flag leaves the object unchanged, and it is returned as given.
        if (tachikomaFlag.flag)
        {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 47), tachikomaFlag.flag);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json)
    {
        parseFromJson((TachikomaFlag)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return buildJson((TachikomaFlag)jsonModel, json);
    }
}
