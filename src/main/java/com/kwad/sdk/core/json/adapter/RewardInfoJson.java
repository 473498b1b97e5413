/*
 * Converts the long and int fields of a RewardInfo to and from a JSONObject. Parsing reads both
 * with opt readers that default to 0, and building writes each one only when it is nonzero, so a
 * RewardInfo with both fields at 0 yields an empty object.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.ad.reward.model.RewardInfo;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import app.crypto.strings.Base64DecryptKt;

import org.json.JSONObject;

public final class RewardInfoJson implements JsonConverter
{
    private static void parseFromJson(RewardInfo rewardInfo, JSONObject json)
    {
        // A null source skips parsing entirely and keeps the current values.
        if (json == null)
        {
            return;
        }
        rewardInfo.longValue = json.optLong(NativeStringDecoder.decode(new byte[]{}, 21));
        rewardInfo.intValue = json.optInt(NativeStringDecoder.decode(new byte[]{}, 17));
    }

    private static JSONObject buildJson(RewardInfo rewardInfo, JSONObject json)
    {
        if (json == null)
        {
            json = new JSONObject();
        }
        long l = rewardInfo.longValue;
        // Only 0 is omitted; any other value, negative ones included, is written.
        if (l != 0L)
        {
            JsonUtils.putValue(json, NativeStringDecoder.decode(new byte[]{}, 245), l);
        }
        int i = rewardInfo.intValue;
        if (i != 0)
        {
            JsonUtils.putValue(json, Base64DecryptKt.decrypt(new byte[]{}, 226), i);
        }
        return json;
    }

    @Override
    public final void parseJson(JsonModel jsonModel, JSONObject json)
    {
        parseFromJson((RewardInfo)jsonModel, json);
    }

    @Override
    public final JSONObject toJson(JsonModel jsonModel, JSONObject json)
    {
        return buildJson((RewardInfo)jsonModel, json);
    }
}
