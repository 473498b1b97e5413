/*
 * Converts a list of live message items to and from a JSONObject. Parsing reads one array and
 * hands each entry to the item's own parseJson. Writing puts the whole list under a single key
 * through JsonUtils.putValue. The public overrides cast the generic model and delegate to the
 * private static helpers.
 */
package com.kwad.sdk.core.json.adapter;

import com.kwad.components.core.webview.jshandler.WebCardRegisterLiveMessageListener;
import com.kwad.sdk.core.JsonConverter;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.utils.JsonUtils;
import com.m.codec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdLiveMessageListConverter implements JsonConverter {
    private static void parseJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        // The list is replaced on every non-null parse, before the array is looked up, so a
        // missing or non-array key leaves an empty list, not null or the previous contents.
        adLiveMessageInfoList.adLiveMessageInfos = new ArrayList();
        JSONArray optJSONArray = jsonObject.optJSONArray(NativeStringDecoder.decodeString(new byte[]{}, 133));
        if (optJSONArray != null) {
            for (int i = 0; i < optJSONArray.length(); i++) {
                WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo adLiveMessageItemInfo = new WebCardRegisterLiveMessageListener.AdLiveMessageInfoList.AdLiveMessageItemInfo();
                // optJSONObject returns null for an entry that is not an object; the new item is
                // still added, so the list length always equals the array length.
                adLiveMessageItemInfo.parseJson(optJSONArray.optJSONObject(i));
                ((List) adLiveMessageInfoList.adLiveMessageInfos).add(adLiveMessageItemInfo);
            }
        }
    }

    private static JSONObject toJson(WebCardRegisterLiveMessageListener.AdLiveMessageInfoList adLiveMessageInfoList, JSONObject jsonObject) {
        if (jsonObject == null) {
            jsonObject = new JSONObject();
        }
        // Written without any null or empty check, unlike the item fields, so the key is put even
        // for an empty list.
        JsonUtils.putValue(jsonObject, NativeStringDecoder.decodeString(new byte[]{}, 170), adLiveMessageInfoList.adLiveMessageInfos);
        return jsonObject;
    }

    @Override
    public final void parseJson(JsonModel model, JSONObject jsonObject) {
        parseJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, jsonObject);
    }

    @Override
    public final JSONObject toJson(JsonModel model, JSONObject jsonObject) {
        return toJson((WebCardRegisterLiveMessageListener.AdLiveMessageInfoList) model, jsonObject);
    }
}
