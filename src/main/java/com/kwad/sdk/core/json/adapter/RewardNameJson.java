/*
 * Converts the single name string of a NameHandler.NameData to and from a JSONObject, treating a
 * missing value, an explicit JSON null and an empty string alike as "".
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.webview.NameHandler;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardNameJson implements JsonConverter
{
    private static void parseFromJson(NameHandler.NameData nameData, JSONObject json)
    {
        if (json == null)
        {
            return;
        }
        nameData.name = json.optString(Base64DecryptKt.decrypt(new byte[]{}, 66));
        // optString turns an explicit JSON null into the text "null"; this check replaces that
        // text with "", so the name never holds it after parsing.
        if (JSONObject.NULL.toString().equals(nameData.name))
        {
            nameData.name = "";
        }
    }

    private static JSONObject buildJson(NameHandler.NameData nameData, JSONObject json)
    {
        if (json == null)
        {
            json = new JSONObject();
        }
        String str = nameData.name;
        // A null or empty name writes nothing, which leaves the object without a name entry.
        if (str != null && !str.equals(""))
        {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 59), nameData.name);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json)
    {
        parseFromJson((NameHandler.NameData)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return buildJson((NameHandler.NameData)jsonModel, json);
    }
}
